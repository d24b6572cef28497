/*
 * Adds Hilt injection to the participant detail bottom sheet. It builds a fragment component
 * lazily and wraps the host context and layout inflater so that lookups reach that component.
 * Default view model creation goes through Hilt's factory. On attach it checks that the fragment
 * is not reattached to a different activity, creates the context wrapper once and resolves the
 * component, and the injected flag keeps that step to one run.
 */
package nu.veldezo.event_core.feature.participant_detail;

import participant.detail.ParticipantDetailBottomSheetFragment_GeneratedInjector;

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

import dagger.hilt.internal.Preconditions;


import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_ParticipantDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once and never reset here; later attaches compare its activity against the new one.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailBottomSheetFragment() {
        super(R.layout.fragment_participant_detail_bottom_sheet);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because this class's getContext override calls back into
            // this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the fix is enabled, the base context is null, so
        // null is returned instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // With an activity host, this super call first runs onAttach(Activity) below, which does
        // the check and the injection, so the block that follows is normally skipped.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the component and fragment types are checked.
            ParticipantDetailBottomSheetFragment_GeneratedInjector injector =
                    (ParticipantDetailBottomSheetFragment_GeneratedInjector) generatedComponent();
            ParticipantDetailBottomSheetFragment fragment = (ParticipantDetailBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper bound to this fragment, so views inflated through
        // it can reach the Hilt component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // This check must come before initializeComponentContext, which always leaves the field
        // set and would hide a mismatch. Attaching to a different activity fails with this
        // message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ParticipantDetailBottomSheetFragment_GeneratedInjector injector =
                    (ParticipantDetailBottomSheetFragment_GeneratedInjector) generatedComponent();
            ParticipantDetailBottomSheetFragment fragment = (ParticipantDetailBottomSheetFragment) this;
        }
    }
}
