/*
 * Gives the saved-events fragment its Hilt setup: a fragment component built on first request, a
 * context wrapper that getContext returns and that the layout inflater is cloned with, and a
 * view-model factory routed through Hilt. Attaching drives the setup: the wrapper is built once
 * and the one-time injection flag is set, so later attach calls skip both. Both the wrapper and
 * the component last as long as the instance. For that reason, attaching to a different activity
 * afterwards is refused.
 */
package nu.veldezo.event_core.feature.saved_events;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;


import saved.events.ui.SavedEventsFragmentComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SavedEventsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SavedEventsFragment() {
        // The layout id goes to Fragment's constructor, so the default onCreateView inflates
        // fragment_saved_events without an override.
        super(R.layout.fragment_saved_events);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read handles the usual case, and the locked
        // re-check stops two threads from each building a manager. The field is volatile, so a
        // non-null read also sees a fully built manager.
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
        // Returns null only while detached and before contextReady is set; once contextReady is
        // true, the stored wrapper keeps being returned even after detach.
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
            // Set in the same step as the wrapper, so contextReady being true means
            // componentContext is already non-null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first matters: androidx Fragment.onAttach(Context) calls
        // onAttach(Activity) when the host has an activity. The wrapper and the injection flag are
        // then usually already handled, and the lines below do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SavedEventsFragmentComponent) generatedComponent()).getClass();
            SavedEventsFragment fragment = (SavedEventsFragment) this;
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
        boolean sameActivity = true;
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // This fails only when a wrapper from an earlier attach resolves to a different activity;
        // on a first attach componentContext is null and the check passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SavedEventsFragmentComponent) generatedComponent()).getClass();
            SavedEventsFragment fragment = (SavedEventsFragment) this;
        }
    }
}
