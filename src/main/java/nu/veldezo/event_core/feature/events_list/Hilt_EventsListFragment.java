/*
 * Supplies Hilt support for the events list fragment. The component manager is built on first
 * request, and the fragment's context and inflater are wrapped so they carry that component. On
 * the first attach, the component is resolved and checked without storing anything in the
 * subclass. The two onAttach overloads share the injected flag, so that step runs once however the
 * attach arrives.
 */
package nu.veldezo.event_core.feature.events_list;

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


import app.eventfilter.EventsListComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventsListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasSuperContext;
    /**
     * Published through double-checked locking on componentManagerLock; volatile guarantees
     * readers outside the lock see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_EventsListFragment() {
        super(R.layout.fragment_events_list);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so concurrent first calls end with a single shared
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null; the flag stored when the wrapper was built
        // decides whether that wrapper or null is returned.
        if (super.getContext() == null && !this.hasSuperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt ViewModels come from this fragment's component, while other ViewModel classes
        // use the supplied default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // An AndroidX Fragment's super.onAttach(context) forwards to onAttach(Activity) when the
        // host has an activity, so the flag is usually already true here.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            EventsListComponent component = (EventsListComponent) generatedComponent();
            EventsListFragment fragment = (EventsListFragment) this;
            // getClass() makes a null component fail immediately with a NullPointerException.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Cloning onto a wrapper of this fragment lets views inflated here reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored once, together with the first wrapper, for getContext to read.
            this.hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // IllegalStateException is raised when an existing wrapper belongs to another activity,
        // meaning this instance is being attached again elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            EventsListComponent component = (EventsListComponent) generatedComponent();
            EventsListFragment fragment = (EventsListFragment) this;
            component.getClass();
        }
    }
}
