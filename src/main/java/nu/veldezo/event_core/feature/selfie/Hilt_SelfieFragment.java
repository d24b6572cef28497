/*
 * Attaches Hilt support to the selfie fragment by handing out a lazily built fragment component, a
 * wrapped context and a Hilt-aware view-model factory. The first attach creates the context
 * wrapper and sets the injected flag. From then on both the wrapper and the component are reused
 * for as long as the instance lives. A later attach to a different activity therefore fails a
 * state check.
 */
package nu.veldezo.event_core.feature.selfie;

import app.ui.selfie.SelfieFragmentComponent;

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
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelfieFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SelfieFragment() {
        // Passing fragment_selfie up lets Fragment's own onCreateView inflate that layout.
        super(R.layout.fragment_selfie);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Locking only while the manager is missing keeps later calls lock-free, and the inner
            // null check makes sure at most one FragmentComponentManager is ever stored.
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
        // If Fragment has no context and contextReady is false, the fragment counts as detached
        // and null comes back. Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from Fragment, so view models Hilt knows about are built
        // through it and others fall back to that default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Built only once; later attaches keep this wrapper, which is what the activity check
            // in onAttach(Activity) guards.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelfieFragmentComponent) generatedComponent()).getClass();
            SelfieFragment fragment = (SelfieFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        // Cloning with the wrapper means views inflated for this fragment see the Hilt-wrapped
        // context instead of the bare activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Example: the instance is first attached to activity A and then to a new activity B.
        // findActivity on the stored wrapper yields A, which is not B, so checkState throws
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelfieFragmentComponent) generatedComponent()).getClass();
            SelfieFragment fragment = (SelfieFragment) this;
        }
    }
}
