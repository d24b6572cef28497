/*
 * Gives the events overview fragment its Hilt wiring. It creates the component manager lazily,
 * wraps the context and layout inflater so they carry the component, and on attach copies a
 * SportFacebookConfig from the component into the subclass. Both onAttach overloads call
 * initContextWrapper before injectFragment, and the injected flag keeps the copy to the first
 * call.
 */
package nu.veldezo.event_core.feature.events_overview;

import app.eventlist.EventsOverviewItem;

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


import app.di5.FragmentComponent;

import app.config.SportFacebookConfig;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventsOverviewFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasSuperContext;
    /**
     * volatile so the unlocked read in generatedComponent sees a manager that was fully built
     * under componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_EventsOverviewFragment() {
        super(R.layout.fragment_events_overview);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Inner check under the lock: a second thread that also saw null reuses the
                // manager the first one created.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null; the flag stored beside the wrapper decides
        // whether that wrapper or null is returned.
        if (super.getContext() == null && !this.hasSuperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are built from this fragment's component; other ViewModels go to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The clone's context wraps this fragment, so inflated views can reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Marked done before the lookup, so a repeated attach never reassigns the field.
            this.injected = true;
            EventsOverviewItem component = (EventsOverviewItem) generatedComponent();
            ((EventsOverviewFragment) this).sportFacebookConfig = (SportFacebookConfig) ((FragmentComponent) component).singletonComponent.provider1.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if a previous wrapper's activity differs from the activity
        // now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
