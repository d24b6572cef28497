/*
 * Supplies the create-profile onboarding fragment with a lazily made dependency component and a
 * context wrapper that leads to it. The manager comes into being on the first generatedComponent
 * call, guarded by double-checked locking. Either onAttach overload caches the wrapper and
 * performs the injection cast once, and the injected flag keeps the two overloads from repeating
 * it. getContext, the inflater and the view-model factory all route through the cached wrapper and
 * component, so attaching to a second activity is rejected.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile;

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

import app.marker.ClassifierMarker;

public abstract class Hilt_OnboardingCreateProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Lazily assigned under componentManagerLock; volatile makes the assignment visible to the
     * unlocked read.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Only ever true once a wrapper has been cached, because both are assigned in
     * ensureContextWrapper.
     */
    public boolean disableContextWrapper;
    public boolean injected = false;

    public Hilt_OnboardingCreateProfileFragment() {
        // Passes the layout id to androidx's Fragment(int) constructor, whose default onCreateView
        // inflates it.
        super(R.layout.fragment_onboarding_create_profile);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Two null checks, one outside and one inside the lock, so creation happens once and later
        // calls take no lock.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Wraps the current host context the first time only; after detach and reattach the old
        // wrapper is kept.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach; after that, a fragment whose flag is set keeps returning
        // its cached wrapper even when detached.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Either onAttach overload may run first, and androidx may call both for a single attach;
        // only the first performs the cast.
        if (!this.injected) {
            this.injected = true;
            ((ClassifierMarker) generatedComponent()).getClass();
            OnboardingCreateProfileFragment fragment = (OnboardingCreateProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        // Inflated views receive a wrapper around this fragment, giving them a route to its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity: the cached wrapper must resolve to the
        // activity now being attached, or the wrapper must still be null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ClassifierMarker) generatedComponent()).getClass();
            OnboardingCreateProfileFragment fragment = (OnboardingCreateProfileFragment) this;
        }
    }
}
