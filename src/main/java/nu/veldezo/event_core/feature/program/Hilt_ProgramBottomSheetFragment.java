/*
 * Hilt base class for a bottom-sheet fragment on EventBaseBottomSheetFragment whose layout is
 * fragment_program_bottom_sheet. generatedComponent exposes the fragment's component, created once
 * through a FragmentComponentManager under componentManagerLock. Attach runs initComponentManager,
 * which caches a wrapped context and the get-context fix flag, and then the injected flag lets the
 * one-time step run once. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * then serve objects bound to that component.
 */
package nu.veldezo.event_core.feature.program;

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
import app.program.ProgramBottomSheetFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_ProgramBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first initComponentManager call; after that it is never replaced, so it keeps
     * the context from the first attach.
     */
    public ContextWrapper contextWrapper;

    public boolean getContextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    /**
     * Final and created in the constructor, so every thread locks the same object in
     * generatedComponent.
     */
    public final Object componentManagerLock;

    public boolean injected;

    public Hilt_ProgramBottomSheetFragment() {
        super(R.layout.fragment_program_bottom_sheet);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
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
        // Returns null only when the framework context is null and the fix flag is false; with the
        // flag true, a detached fragment still gets its cached wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Wrapper and flag are set together here, so a non-null wrapper means the flag has been
        // read too.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads share this flag, so whichever runs first does the one-time step
        // and the other returns here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProgramBottomSheetFragmentInjector) generatedComponent()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapped clone lets inflated views find this fragment's Hilt context instead of only
        // the activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Compares the activity behind an existing wrapper with the one attaching; a mismatch
        // means the instance was kept across activities, and the check throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProgramBottomSheetFragmentInjector) generatedComponent()).getClass();
    }
}
