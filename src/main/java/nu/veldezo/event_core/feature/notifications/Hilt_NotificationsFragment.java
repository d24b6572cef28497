/*
 * Ties a notifications fragment to a per-fragment dependency component, which is created on first
 * request under a lock. Attaching builds and caches a wrapper around the host context, then runs a
 * one-time injection step that casts the component to NotificationsFragmentInjector. getContext
 * and the layout inflater expose wrappers so that views and view models created here resolve
 * through that component. Because the cached wrapper outlives detach, the fragment must keep
 * attaching to the same activity.
 */
package nu.veldezo.event_core.feature.notifications;

import app.notifications.NotificationsFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock in generatedComponent; volatile ensures a thread never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean disableContextWrapper;
    /**
     * Shared by both onAttach overloads so the injection block runs for only one of them.
     */
    public boolean injected = false;

    public Hilt_NotificationsFragment() {
        super(R.layout.fragment_notifications);
    }

    @Override
    public final Object generatedComponent() {
        // First check avoids locking on every call; the second, inside the lock, keeps a racing
        // thread from replacing a manager already stored.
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
        // Hilt's factory is layered over the superclass default, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once; later calls keep this wrapper even if the host context changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before any wrapper has been cached, because disableContextWrapper is
        // set in the same step as the wrapper.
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
        // Guards against a second run, since androidx's Fragment.onAttach(Context) can call
        // onAttach(Activity) on this same instance.
        if (!this.injected) {
            this.injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).getClass();
            // Requires the concrete class to be NotificationsFragment, otherwise a
            // ClassCastException is thrown here.
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is cloned over a fresh wrapper.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists, or when the cached wrapper's activity is
        // the one now attaching; anything else throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).getClass();
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }
}
