/*
 * Hilt base for the about bottom sheet fragment. It lazily builds one FragmentComponentManager and
 * wraps the fragment's context for Hilt. On attach it fills the AboutBottomSheetFragment config
 * field from the component's singleton provider, at most once. getContext, layout inflation and
 * the view model factory all hand out Hilt-wrapped objects tied to that manager.
 */
package nu.veldezo.event_core.feature.about;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import aboutinjection.AboutBottomSheetFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.config.SportFacebookConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di5.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_AboutBottomSheetFragment extends EventBaseBottomSheetFragment
        implements GeneratedComponentManager {

    /**
     * Cached component manager for this fragment
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A lock for making sure that componentManager is only generated once by a single thread
     */
    public final Object componentManagerLock = new Object();
    /**
     * True when the getContext fix flag is disabled; then getContext keeps returning the wrapper
     * even after the base context becomes null. Only set inside initContextWrapper, alongside
     * componentContext.
     */
    public boolean contextInjected;
    /**
     * Makes injectFragment assign fields once, even if both onAttach overloads run.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;

    public Hilt_AboutBottomSheetFragment() {
        // Hands this sheet's layout id to the base fragment.
        super(R.layout.fragment_about_bottom_sheet);
    }

    /**
     * Returns the generated component that is used to inject the dependencies of this fragment
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read of the volatile field skips the lock once set,
        // and the locked re-check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while the base context is null, unless a wrapper was made with the fix disabled;
        // otherwise the wrapper is created on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    public final void initContextWrapper() {
        // Built only once; later attaches keep the first wrapper, which is why onAttach checks its
        // activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; re-attaching under
        // another activity fails here before any injection.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");

        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The generated component must implement the injector interface; its
            // singletonComponent.provider1 supplies the value, cast to the field's type.
            AboutBottomSheetFragmentInjector injector = (AboutBottomSheetFragmentInjector) generatedComponent();
            ((AboutBottomSheetFragment) this).sportFacebookConfig =
                    (SportFacebookConfig) ((FragmentComponent) injector).singletonComponent.provider1.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models get their bindings and other
        // view models fall through to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
