/*
 * Hilt base class for a bottom-sheet fragment built on EventBaseBottomSheetFragment with layout
 * fragment_profile_start_number_bottom_sheet. Its state is shared across calls: contextWrapper and
 * getContextFixDisabled are filled together on first use, componentManager is created lazily under
 * a lock, and injected marks the one-time attach step as done. Either onAttach overload triggers
 * that setup, after which getContext and the inflater return this fragment's wrapped context.
 */
package nu.veldezo.event_core.feature.profile.start_number;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import startnumber.ProfileStartNumberBottomSheetFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_ProfileStartNumberBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Captured once next to the wrapper; when true, getContext keeps returning the wrapper even
     * after the framework context is gone.
     */
    public boolean getContextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Never reset, so a second attach of the same instance skips the one-time step.
     */
    public boolean injected;

    public Hilt_ProfileStartNumberBottomSheetFragment() {
        // Passes the layout resource id up to the base class constructor.
        super(R.layout.fragment_profile_start_number_bottom_sheet);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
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
        // Example: before any attach, super.getContext() is null and the flag is still false, so
        // callers get null instead of an unbound wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles Hilt view models and otherwise delegates to the
        // framework's default factory.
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
        // A second attach still runs initComponentManager, which leaves the existing wrapper
        // untouched, and stops here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileStartNumberBottomSheetFragmentInjector) generatedComponent()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated in this fragment resolve their
        // context through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper already present must belong to the activity now attaching; otherwise the check
        // throws instead of reusing a wrapper from the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileStartNumberBottomSheetFragmentInjector) generatedComponent()).getClass();
    }
}
