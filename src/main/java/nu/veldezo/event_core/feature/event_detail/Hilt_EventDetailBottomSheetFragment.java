/*
 * Supplies the Hilt injection plumbing for the event detail bottom sheet. It builds the fragment's
 * component lazily on first use and wraps both the fragment's context and its layout inflater so
 * that they carry that component. On attach it copies a SportFacebookConfig out of the component
 * into the subclass. Both onAttach overloads run initContextWrapper first and injectFragment
 * second, and the injected flag limits injection to one pass per instance.
 */
package nu.veldezo.event_core.feature.event_detail;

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

import app.event.EventDetailComponent;

import app.config.SportFacebookConfig;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasSuperContext;
    /**
     * Written once under componentManagerLock and read outside it; volatile lets the unlocked null
     * test in generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_EventDetailBottomSheetFragment() {
        super(R.layout.fragment_event_detail_bottom_sheet);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check under the lock: if two threads both saw null, the first creates the
                // manager and the second finds it set and reuses it.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, and the flag recorded in initContextWrapper
        // decides between returning null and handing out the existing wrapper.
        if (super.getContext() == null && !this.hasSuperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated ViewModels are built from this fragment's
        // component, while other ViewModels still go to the default factory.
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
        // The clone's context wraps this fragment, so views inflated through it can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only together with the first wrapper and read later by getContext.
            this.hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before the lookup, so a repeated or nested attach skips the lookup.
            this.injected = true;
            EventDetailComponent component = (EventDetailComponent) generatedComponent();
            ((EventDetailBottomSheetFragment) this).sportFacebookConfig = (SportFacebookConfig) ((FragmentComponent) component).singletonComponent.provider1.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // that is, when the same instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
