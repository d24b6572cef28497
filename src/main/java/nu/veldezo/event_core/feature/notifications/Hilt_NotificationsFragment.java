package nu.veldezo.event_core.feature.notifications;

import app.notifications.NotificationsFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.H_2;
import androidx.lifecycle.C0_2;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.race.ui.ContextUtils;

import checks.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the notifications fragment; it creates the component lazily, wraps the host context and
 * runs injection once per instance.
 */
public abstract class Hilt_NotificationsFragment extends H_2 implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean disableContextWrapper;
    public boolean injected = false;

    public Hilt_NotificationsFragment() {
        super(R.layout.fragment_notifications);
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the re-check under the lock keeps it to one instance.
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
    public final C0_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Fixed at first wrap; later contexts do not recompute it.
            this.disableContextWrapper = ContextUtils.shouldDisableContextWrapper(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before attach unless wrapping is disabled, in which case a wrapper over a null base
        // context is returned.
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
        // Guards against a second injection when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).getClass();
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is taken from getLayoutInflater here, not super.onGetLayoutInflater, and
        // then cloned over a fresh wrapper.
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws if the cached wrapper belongs to another activity, as happens when a fragment is
        // kept across recreation.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).getClass();
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }
}
