/*
 * Connects the Tracx Plus subscribe fragment to Dagger Hilt and injects its analytics field.
 * generatedComponent lazily creates the fragment component, and both onAttach overloads wrap the
 * host context and call injectOnce. getContext, onGetLayoutInflater and the view-model factory all
 * route through that component. injectOnce reaches Analytics by casting the component to
 * FragmentComponent and reading its singleton provider.
 */
package nu.veldezo.event_core.feature.plus.subscribe;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics2.Analytics;
import app.di5.FragmentComponent;
import subscription.TracxPlusSubscribeComponent;
import app.race.ui.ContextUtils;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TracxPlusSubscribeFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Built from the first host context and kept after detach. getContext returns it later only
     * when disableGetContextFix is true.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_TracxPlusSubscribeFragment() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects a reattach to a different activity, because the stored wrapper and component
        // were built against the first one.
        Preconditions.checkArgument(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
        // built.
        ensureComponentContext();
        injectOnce();
    }

    // Once detached, returns null unless the get-context fix is disabled
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, alongside the wrapper, from the same host context.
            disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectOnce() {
        if (!injected) {
            // Makes injectOnce idempotent. AndroidX's onAttach(Context) already calls
            // onAttach(Activity), which injects first.
            injected = true;
            // The component is typed TracxPlusSubscribeComponent but is also cast to
            // FragmentComponent. Both casts must hold, or attach throws ClassCastException.
            TracxPlusSubscribeComponent tracxPlusSubscribeComponent = (TracxPlusSubscribeComponent) generatedComponent();
            ((TracxPlusSubscribeFragment) this).analytics = (Analytics) ((FragmentComponent) tracxPlusSubscribeComponent).singletonComponent.provider4.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get the fragment component, and any other view model goes to the
        // default factory passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
