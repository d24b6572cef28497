/*
 * Attaches the contact bottom sheet to a Hilt fragment component. Its component manager is created
 * lazily and kept for the fragment's life. Context and inflater requests return wrappers that
 * expose that component, and view models are built through Hilt's fragment factory. Both onAttach
 * overloads build the wrapper and then run the injection check once, with the shared injected flag
 * preventing a repeat. The Activity overload also rejects reattachment under a different activity.
 */
package nu.veldezo.event_core.feature.contact;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import app.contact.ContactFragmentInjector;


import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ContactBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {

    /**
     * Created by generatedComponent on first demand; volatile so a reader outside the lock gets a
     * fully initialised object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Built from the base context at first use and kept afterwards, tying this fragment to one
     * activity.
     */
    public ContextWrapper componentContext;
    /**
     * Decides whether getContext may return the wrapper while the base context is null.
     */
    public boolean fallbackToParentContext;
    /**
     * Prevents the injection step from repeating when both onAttach overloads or repeated attaches
     * occur.
     */
    public boolean injected = false;

    /**
     * Sends the sheet's layout resource id to the base class.
     */
    public Hilt_ContactBottomSheetFragment() {
        super(R.layout.fragment_contact_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both passed the first one
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and fallbackToParentContext false, callers get null instead of a
        // wrapper.
        if (super.getContext() == null && !fallbackToParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is first created.
            fallbackToParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            ContactFragmentInjector injector =
                    (ContactFragmentInjector) generatedComponent();
            ContactBottomSheetFragment fragment = (ContactBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means first attach and passes; an existing wrapper must belong to this
        // same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            ContactFragmentInjector injector =
                    (ContactFragmentInjector) generatedComponent();
            ContactBottomSheetFragment fragment = (ContactBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated here reach this fragment's component
        // through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's factory, which delegates to the base factory for
        // any it does not cover.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
