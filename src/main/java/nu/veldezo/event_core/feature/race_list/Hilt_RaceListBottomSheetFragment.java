/*
 * Gives the race-list bottom sheet, built on EventBaseBottomSheetFragment, access to a Hilt
 * fragment component through FragmentComponentManager. The first attach wraps the host context
 * once and reads whether the getContext fix is disabled. It then looks up the component a single
 * time, guarded by the injected flag. getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or the Hilt factory, so views and view models reach this
 * fragment's component. The component manager itself is built lazily under a lock.
 */
package nu.veldezo.event_core.feature.race_list;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.race.ui.ContextUtils;

import racelist.RaceListBottomSheetFragment_GeneratedInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_RaceListBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Null until the first attach and then kept, so onAttach(Activity) can compare a later host
     * activity against the one it was built for.
     */
    public ContextWrapper componentContext;

    /**
     * Stays false until the wrapper is first built, which decides what getContext returns before
     * and after attachment.
     */
    public boolean disableGetContextFix;
    /**
     * Declared volatile so the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so the component lookup runs only once, even when both onAttach
     * overloads fire.
     */
    public boolean injected = false;

    public Hilt_RaceListBottomSheetFragment() {
        super(R.layout.fragment_race_list_bottom_sheet);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the raw base context; when true, getContext keeps returning the wrapper
            // even after the base context is gone.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper that carries this fragment lets views inflated by this inflater
        // find the fragment through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever factory the base class would supply is passed in as the delegate for view
        // models Hilt does not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unsynchronized read keeps later calls lock-free; the second check inside the lock
        // stops two threads from each creating a manager.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, the activity it resolves to must be the one now attaching;
        // re-attaching to another activity fails here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has no members to set on this fragment.
        RaceListBottomSheetFragment_GeneratedInjector raceListBottomSheetFragment_GeneratedInjector = (RaceListBottomSheetFragment_GeneratedInjector) generatedComponent();
        // Both casts throw ClassCastException unless the component implements the injector
        // interface and this object is a RaceListBottomSheetFragment.
        RaceListBottomSheetFragment raceListBottomSheetFragment = (RaceListBottomSheetFragment) this;
        raceListBottomSheetFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before any attach the flag is still false, so an unattached fragment gets null rather
        // than a wrapper around a null base.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) when hosted by an activity,
        // so the flag is usually already set here and the lookup is skipped.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RaceListBottomSheetFragment_GeneratedInjector raceListBottomSheetFragment_GeneratedInjector = (RaceListBottomSheetFragment_GeneratedInjector) generatedComponent();
        RaceListBottomSheetFragment raceListBottomSheetFragment = (RaceListBottomSheetFragment) this;
        raceListBottomSheetFragment_GeneratedInjector.getClass();
    }
}
