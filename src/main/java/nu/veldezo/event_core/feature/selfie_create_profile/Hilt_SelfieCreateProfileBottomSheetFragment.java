/*
 * Equips the create-profile bottom sheet with Hilt support: a fragment component built on first
 * demand, a context wrapper shared by getContext and the layout inflater, and a Hilt view-model
 * factory. The first attach callback to run creates the wrapper and sets the injected flag. Any
 * later attach callback finds both in place and changes nothing. Because the wrapper is kept for
 * the whole life of the instance, attaching under a different activity causes a state check to
 * throw.
 */
package nu.veldezo.event_core.feature.selfie_create_profile;

import app.selfie.profile.SelfieCreateProfileBottomSheetComponent;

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

public abstract class Hilt_SelfieCreateProfileBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SelfieCreateProfileBottomSheetFragment() {
        // fragment_selfie_create_profile_bottom_sheet goes to EventBaseBottomSheetFragment's
        // constructor.
        super(R.layout.fragment_selfie_create_profile_bottom_sheet);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Without the second check inside the lock, two threads that both saw null could each
        // create a manager and replace the other's component.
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
        // Callers get null only when the fragment is detached and contextReady is false. In every
        // other state they receive the same wrapper instance.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps Fragment's default one, which still serves view models outside
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady becomes true only here, together with the wrapper.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Because super triggers onAttach(Activity) when an activity is present, that overload
        // usually builds the wrapper and flips injected first; these calls then find both done.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelfieCreateProfileBottomSheetComponent) generatedComponent()).getClass();
            SelfieCreateProfileBottomSheetFragment fragment = (SelfieCreateProfileBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Takes the base class's inflater and clones it with a wrapper around it, so inflated
        // views resolve Hilt through this fragment.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Example: an instance first attached under activity A and later under B has a wrapper
        // that resolves to A. A != B, so sameActivity is false and checkState throws
        // IllegalStateException with the message below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelfieCreateProfileBottomSheetComponent) generatedComponent()).getClass();
            SelfieCreateProfileBottomSheetFragment fragment = (SelfieCreateProfileBottomSheetFragment) this;
        }
    }
}
