/*
 * Base class that hooks the compare-to-event fragment into Hilt. A fragment component is created
 * lazily under a lock, the fragment's context and inflater are wrapped so they lead to it, and
 * view models are produced through Hilt's factory wrapped around the default. Both onAttach
 * overloads run the same steps in the same order: wrapper setup, then a one-time component fetch
 * guarded by the injected flag.
 */
package nu.veldezo.event_core.feature.plus.compare.event;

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

import event.CompareToEventFragmentComponent;

import app.race.ui.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompareToEventFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only by generatedComponent while the manager is created.
     */
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_CompareToEventFragment() {
        // No layout id here, so Fragment's default onCreateView inflates nothing.
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // After the manager exists, this check lets callers skip synchronization entirely.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only when there is no host context and contextChecked is false;
        // otherwise the call builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from Fragment is passed through as the fallback for view models that
        // Hilt does not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored beside the wrapper and read by getContext when the fragment has no host
            // context.
            this.contextChecked = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Safe to call again: it returns at once when the wrapper already exists.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CompareToEventFragmentComponent compareToEventFragmentComponent = (CompareToEventFragmentComponent) generatedComponent();
            CompareToEventFragment compareToEventFragment = (CompareToEventFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The clone uses the wrapper, while the original inflater stays unchanged.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so that on first attach it is still null and the
        // check passes.
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CompareToEventFragmentComponent compareToEventFragmentComponent = (CompareToEventFragmentComponent) generatedComponent();
            CompareToEventFragment compareToEventFragment = (CompareToEventFragment) this;
        }
    }
}
