/*
 * Wires Hilt into the event filter bottom sheet. A component manager is made lazily, the
 * fragment's context and layout inflater are wrapped to carry the component, and on attach a
 * SportFacebookConfig is pulled from the component into the subclass field. Either onAttach
 * overload first ensures the wrapper and then calls injectFragment, and the shared injected flag
 * makes every call after the first do nothing.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;


import app.di5.FragmentComponent;

import app.config.SportFacebookConfig;

import app.filter.EventFilterComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventFilterBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasSuperContext;
    /**
     * Created under componentManagerLock; volatile is what makes the lock-free null check in
     * generatedComponent safe to read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_EventFilterBottomSheetFragment() {
        super(R.layout.fragment_event_filter_bottom_sheet);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner test stops a second thread that also saw null from replacing the
                // manager the first thread just created.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached, super.getContext() is null, and the stored flag picks
        // between null and the previously built wrapper.
        if (super.getContext() == null && !this.hasSuperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapped factory serves Hilt ViewModels from this fragment's component and delegates
        // any other ViewModel to the default factory.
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a context that wraps this fragment, so inflated views can
        // look up its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured only when the first wrapper is built and later read by getContext.
            this.hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Flag set ahead of the component lookup, so a later attach never repeats the
            // assignment.
            this.injected = true;
            EventFilterComponent component = (EventFilterComponent) generatedComponent();
            ((EventFilterBottomSheetFragment) this).sportFacebookConfig = (SportFacebookConfig) ((FragmentComponent) component).singletonComponent.provider1.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper from an earlier attach points at a different
        // activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
