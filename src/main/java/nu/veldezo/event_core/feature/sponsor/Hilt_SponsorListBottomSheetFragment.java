/*
 * Attaches a sponsor-list bottom sheet to Hilt: it wraps the host context, builds the fragment's
 * component lazily and runs a one-time injection step on attach. generatedComponent creates a
 * FragmentComponentManager once and serves that injection step, while initializeComponentContext
 * builds the wrapper that getContext returns. Either onAttach overload builds the wrapper before
 * injecting, so after attach getContext hands back an already built wrapper. ViewModel factories
 * and layout inflaters are routed through Hilt so objects created later share this fragment's
 * component.
 */
package nu.veldezo.event_core.feature.sponsor;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import adapters.SponsorListInjector;

import dagger.hilt.internal.Preconditions;


import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_SponsorListBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in initializeComponentContext and not cleared here, so it survives detach.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning componentContext after the base context goes null.
     */
    public boolean disableGetContextFallback;
    /**
     * volatile so an unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection step so the other onAttach overload, or a later attach, skips it.
     */
    public boolean injected = false;

    public Hilt_SponsorListBottomSheetFragment() {
        super(R.layout.fragment_sponsor_list_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SponsorListInjector injector = (SponsorListInjector) this.generatedComponent();
            // The cast throws ClassCastException unless this instance is a
            // SponsorListBottomSheetFragment.
            SponsorListBottomSheetFragment fragment = (SponsorListBottomSheetFragment) this;
            // Nothing to inject; the component is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity;
        // A null wrapper means a first attach and passes; a wrapper built for activity A, then an
        // attach to activity B, makes sameActivity false and checkState throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SponsorListInjector injector = (SponsorListInjector) this.generatedComponent();
            SponsorListBottomSheetFragment fragment = (SponsorListBottomSheetFragment) this;
            // Nothing to inject; the component is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone is bound to a wrapper for this fragment, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
