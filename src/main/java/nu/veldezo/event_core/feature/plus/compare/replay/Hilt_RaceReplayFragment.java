/*
 * Connects the race replay fragment to Hilt and fills its analytics field. A fragment component is
 * created lazily under a lock. The fragment's context and inflater are wrapped so they lead to it,
 * and view models come from Hilt's factory layered over the default. Both onAttach overloads first
 * build the context wrapper and then call injectFragment. injectFragment reads the Analytics
 * instance through the component and stores it, wrapped in a SenderHolder, on the subclass; the
 * injected flag keeps that to a single run.
 */
package nu.veldezo.event_core.feature.plus.compare.replay;

import app.ranking.SenderHolder;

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

import app.race.ui.ContextUtils;

import app.di5.FragmentComponent;

import app.replay.RaceReplayFragmentComponent;

import analytics2.Analytics;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RaceReplayFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    /**
     * Volatile because generatedComponent reads it without holding the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_RaceReplayFragment() {
        // Fragment's default onCreateView inflates this layout id.
        super(R.layout.fragment_race_replay);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: at most one FragmentComponentManager per fragment instance.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless contextChecked was set true along with
        // the wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Holds the result of ContextUtils.isValidContext for the host context, which
            // getContext uses once that context is gone.
            this.contextChecked = ContextUtils.isValidContext(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before anything is read so that the other onAttach overload, which also calls
            // this method, does nothing.
            this.injected = true;
            RaceReplayFragmentComponent raceReplayFragmentComponent = (RaceReplayFragmentComponent) generatedComponent();
            RaceReplayFragment raceReplayFragment = (RaceReplayFragment) this;
            // The cast exposes singletonComponent, which is where the Analytics provider is
            // reached.
            FragmentComponent fragmentComponent = (FragmentComponent) raceReplayFragmentComponent;
            // The Analytics instance from the singleton component's provider is wrapped in a new
            // SenderHolder with the fixed argument 9 and assigned to the fragment's analytics
            // field.
            raceReplayFragment.analytics = new SenderHolder((Analytics) fragmentComponent.singletonComponent.provider4.get(), 9);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // When a host activity exists, this super call reaches onAttach(Activity) first, which has
        // already injected by the time injectFragment runs here.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Inflated views receive a context that can reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on first attach because the wrapper is still null; fails if an older wrapper
        // resolves to a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
