/*
 * Gives the events filter map fragment its Hilt wiring. The component manager is created on first
 * request, and the fragment's context and inflater are wrapped so that they expose the component.
 * Each onAttach overload builds the wrapper and then resolves and checks the component once;
 * nothing is stored in the subclass. The injected flag shared by both overloads keeps that check
 * to a single run.
 */
package nu.veldezo.event_core.feature.events_filter_map;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;


import eventfilter.EventsFilterMapComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventsFilterMapFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasSuperContext;
    /**
     * Guarded by componentManagerLock for creation; volatile makes the double-checked read in
     * generatedComponent publish the manager fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_EventsFilterMapFragment() {
        super(R.layout.fragment_events_filter_map);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked inside the lock so that two threads racing past the outer null test
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null; unless the flag recorded with the wrapper is
        // true, callers get null rather than the wrapper.
        if (super.getContext() == null && !this.hasSuperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels resolve through this fragment's component; all others fall back to the
        // default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // With an AndroidX Fragment, super.onAttach(context) calls onAttach(Activity) when the
        // host has an activity, so this branch usually finds the flag already set.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            EventsFilterMapComponent component = (EventsFilterMapComponent) generatedComponent();
            EventsFilterMapFragment fragment = (EventsFilterMapFragment) this;
            // Calling getClass() raises a NullPointerException if the component came back null.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Cloning with a wrapping context lets views inflated from it reach the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, alongside the first wrapper, and consulted by getContext afterwards.
            this.hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with IllegalStateException if an earlier wrapper belongs to another activity,
        // which catches a reused instance attached elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            EventsFilterMapComponent component = (EventsFilterMapComponent) generatedComponent();
            EventsFilterMapFragment fragment = (EventsFilterMapFragment) this;
            component.getClass();
        }
    }
}
