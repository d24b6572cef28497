/*
 * Connects the role-selection onboarding fragment to a per-fragment dependency component that is
 * created on first demand. A lock plus a volatile field make sure only one manager is made. Attach
 * caches a context wrapper and, once only, casts the component to OnboardingNavigation.
 * getContext, the inflater clone and the view-model factory then lead back to that component, and
 * the attach check insists the hosting activity never changes.
 */
package nu.veldezo.event_core.feature.onboarding.role;

import app.onboarding2.OnboardingNavigation;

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

public abstract class Hilt_OnboardingRoleFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Published once via the locked block in generatedComponent; the volatile read makes later
     * unlocked calls see it.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Tells getContext whether to keep returning the cached wrapper when no host context remains;
     * it is assigned at the moment the wrapper is cached.
     */
    public boolean disableContextWrapper;
    public boolean injected = false;

    public Hilt_OnboardingRoleFragment() {
        super(R.layout.fragment_onboarding_role);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Lazy creation: the unlocked check is the common path, and the locked recheck resolves a
        // race between two first callers.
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
        if (this.contextWrapper == null) {
            // Runs once per instance; a later host context is never rewrapped.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only while no wrapper has yet been cached, because the flag cannot be
        // true without one.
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
        // Shared guard for both overloads, since androidx may call onAttach(Activity) from within
        // onAttach(Context).
        if (!this.injected) {
            this.injected = true;
            ((OnboardingNavigation) generatedComponent()).getClass();
            // Throws ClassCastException unless this instance is an OnboardingRoleFragment.
            OnboardingRoleFragment fragment = (OnboardingRoleFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        // The clone's context wraps this fragment, so views inflated here can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Compares the activity behind any cached wrapper with the one now attaching; a mismatch
        // throws with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingNavigation) generatedComponent()).getClass();
            OnboardingRoleFragment fragment = (OnboardingRoleFragment) this;
        }
    }
}
