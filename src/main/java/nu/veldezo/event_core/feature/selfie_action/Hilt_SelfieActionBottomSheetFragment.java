/*
 * Gives the selfie-action bottom sheet the Hilt behaviour needed for injection: a fragment
 * component created on demand, a wrapped context, and a view-model factory that goes through Hilt.
 * Attach callbacks build the context wrapper once and set a flag so the injection step runs a
 * single time per instance. getContext and onGetLayoutInflater both hand out that wrapper, so
 * inflated views and callers see the same component-backed context. Reattaching to a different
 * activity is rejected, because the wrapper is never rebuilt.
 */
package nu.veldezo.event_core.feature.selfie_action;

import selfie.action.SelfieActionBottomSheetComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelfieActionBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SelfieActionBottomSheetFragment() {
        // The layout id is handed to EventBaseBottomSheetFragment's constructor instead of being
        // inflated here.
        super(R.layout.fragment_selfie_action_bottom_sheet);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus double-checked locking: the manager is created at most once, and
        // readers outside the lock still see it fully constructed.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The wrapper survives detach; contextReady decides whether it is still handed out once
        // Fragment's own context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the platform-level fix setting at the moment the wrapper is
            // made, and never changes afterwards.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) reaches onAttach(Activity) first when an activity hosts the
        // fragment. As a result, injected is usually already true by the time this check runs.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelfieActionBottomSheetComponent) generatedComponent()).getClass();
            SelfieActionBottomSheetFragment fragment = (SelfieActionBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Starts from the inflater the bottom-sheet base class supplies, then clones it so it
        // inflates with the Hilt wrapper as its context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes on a first attach because no wrapper exists yet; afterwards it passes only if the
        // wrapper still points at the same activity.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelfieActionBottomSheetComponent) generatedComponent()).getClass();
            SelfieActionBottomSheetFragment fragment = (SelfieActionBottomSheetFragment) this;
        }
    }
}
