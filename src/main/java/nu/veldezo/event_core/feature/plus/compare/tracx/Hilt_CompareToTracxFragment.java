/*
 * Gives the compare-to-Tracx fragment its Dagger Hilt plumbing without injecting any fields: a
 * lazily created fragment component, a context and inflater wrapped around it, and a Hilt-aware
 * view-model factory. Both onAttach overloads wrap the host context once and then mark injection
 * done. The no-argument constructor passes no layout to Fragment, so the base class defaults
 * apply.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import compare.CompareToTracxComponent;

import app.race.ui.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompareToTracxFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Shared by every generatedComponent call. It stays null until the first call and is never
     * replaced after that.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Guards the attach block so the component lookup and casts run once per instance, even across
     * repeated attaches.
     */
    public boolean injected = false;

    public Hilt_CompareToTracxFragment() {
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Created under the lock after a second null check, so concurrent first calls
                    // share one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Preconditions.checkArgument(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // In AndroidX, this Activity overload can be reached from inside onAttach(Context), so
        // this check stops the casts from repeating.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types
            CompareToTracxComponent generatedComponent = (CompareToTracxComponent) generatedComponent();
            CompareToTracxFragment compareToTracxFragment = (CompareToTracxFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types
            CompareToTracxComponent generatedComponent = (CompareToTracxComponent) generatedComponent();
            CompareToTracxFragment compareToTracxFragment = (CompareToTracxFragment) this;
        }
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
            // Reads the flag from the same host context used for the wrapper. Until this runs the
            // flag is false, so getContext returns null before the first attach.
            disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Cloning keeps the host inflater's settings while swapping in a wrapper that lets
        // inflated views reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
