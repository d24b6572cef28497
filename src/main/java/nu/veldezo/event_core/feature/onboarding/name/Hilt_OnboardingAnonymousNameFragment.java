/*
 * Sets up a lazily built dependency component for the anonymous-name onboarding fragment and
 * routes its context through a cached wrapper. generatedComponent builds the manager on first use
 * under a lock. Attaching first caches the wrapper, then runs a guarded one-time block that casts
 * the component to OnboardingStep. The layout inflater and default view-model factory also lead to
 * this component, which only holds up while every attach is to the same activity.
 */
package nu.veldezo.event_core.feature.onboarding.name;

import app.onboarding.OnboardingStep;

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

public abstract class Hilt_OnboardingAnonymousNameFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Holds the single manager; volatile publication lets the fast path skip the lock safely.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Starts false and flips only inside ensureContextWrapper, together with contextWrapper.
     */
    public boolean disableContextWrapper;
    public boolean injected = false;

    public Hilt_OnboardingAnonymousNameFragment() {
        super(R.layout.fragment_onboarding_anonymous_name);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked: a thread that loses the race to the lock finds the manager already set
        // and reuses it.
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
        // Wraps the superclass default factory so that view-model creation can go through the
        // dependency component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is false, so
        // null comes back; after attach, the cached wrapper is returned.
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
        // Prevents a repeat when androidx's onAttach(Context) forwards into onAttach(Activity) on
        // the same instance.
        if (!this.injected) {
            this.injected = true;
            ((OnboardingStep) generatedComponent()).getClass();
            // Any concrete subclass other than OnboardingAnonymousNameFragment makes this cast
            // throw.
            OnboardingAnonymousNameFragment fragment = (OnboardingAnonymousNameFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Only a null wrapper, or one whose activity matches the new one, passes; reattaching to a
        // new activity throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingStep) generatedComponent()).getClass();
            OnboardingAnonymousNameFragment fragment = (OnboardingAnonymousNameFragment) this;
        }
    }
}
