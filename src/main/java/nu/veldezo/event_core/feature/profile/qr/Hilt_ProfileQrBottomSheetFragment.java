/*
 * Connects a bottom-sheet fragment to Hilt. It lazily builds one fragment-level component and
 * wraps the base context and layout inflater so that lookups go through that component. View model
 * creation is handed to Hilt's factory. Either attach callback first builds the wrapper through
 * initContext and then runs the injection step once, so getContext, inflation and view models all
 * share the same cached wrapper and component manager.
 */
package nu.veldezo.event_core.feature.profile.qr;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import profile.ProfileQrBottomSheetInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_ProfileQrBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Created at most once under componentManagerLock. It is volatile so the first, unlocked null
     * check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set only in initContext, from the get-context flag. While it is true, getContext keeps
     * handing out the cached wrapper even after the base context is gone.
     */
    public boolean injected;
    public boolean injectedFlag = false;
    public ContextWrapper componentContext;

    public Hilt_ProfileQrBottomSheetFragment() {
        super(R.layout.fragment_profile_qr_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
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
        // Example: before attach the base context is null and injected is still false, so null is
        // returned rather than a wrapper built around nothing.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;

        // Throws IllegalStateException when a wrapper from an earlier attach points at a different
        // activity, meaning the same instance was attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // This flag is shared with onAttach(Context), so whichever callback runs first performs
        // the injection step and the other skips it.
        if (!injectedFlag) {
            injectedFlag = true;
            // Only the type and null checks of the injection step remain.
            ProfileQrBottomSheetInjector injector = (ProfileQrBottomSheetInjector) generatedComponent();
            ProfileQrBottomSheetFragment fragment = (ProfileQrBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ProfileQrBottomSheetInjector injector = (ProfileQrBottomSheetInjector) generatedComponent();
            ProfileQrBottomSheetFragment fragment = (ProfileQrBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the inflater returned by the base untouched, so only inflation through
        // this fragment sees the component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
