/*
 * Hilt base class for a dialog fragment on EventBaseDialogFragment whose layout is
 * fragment_race_finish_dialog. onAttach drives setup: initComponentManager caches a wrapped
 * context and the get-context fix flag, and the injected flag makes the following one-time step
 * run once per instance. generatedComponent lazily creates the FragmentComponentManager behind
 * double-checked locking, and getContext, onGetLayoutInflater and the view-model factory return
 * objects bound to it.
 */
package nu.veldezo.event_core.feature.race_finish;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import ixlavia.IxlaViaDialogFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

public abstract class Hilt_IxlaViaDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Read once with the wrapper; when true, getContext returns the cached wrapper even while
     * detached.
     */
    public boolean getContextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Shared by both onAttach overloads and never cleared.
     */
    public boolean injected;

    public Hilt_IxlaViaDialogFragment() {
        // Passes the layout resource id up to the EventBaseDialogFragment constructor.
        super(R.layout.fragment_race_finish_dialog);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer check keeps calls after the first lock-free; the inner check under the lock
        // keeps two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: a call before the first attach sees a null framework context and a still-false
        // flag, so it returns null without building a wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and delegates the rest to the default factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // A second attach still reaches initComponentManager, which keeps the first wrapper, then
        // stops here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((IxlaViaDialogFragmentInjector) generatedComponent()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // An existing wrapper must resolve to the activity now attaching; a dialog instance
        // carried over to a new activity fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((IxlaViaDialogFragmentInjector) generatedComponent()).getClass();
    }
}
