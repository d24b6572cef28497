package nu.veldezo.event_core.feature.contact;

import hilt.FragmentComponentManager;
import hilt.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import contact.ContactBottomSheetFragment_GeneratedInjector;

import app.race.ui.ContextUtils;

import checks.Preconditions;

/**
 * Hilt base for ContactBottomSheetFragment; lazily builds one component manager and one context
 * wrapper per instance.
 */
public abstract class Hilt_ContactBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean fallbackToParentContext;
    public boolean injected = false;

    public Hilt_ContactBottomSheetFragment() {
        super(R.layout.fragment_contact_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: volatile read first, then a re-check under the lock so only
        // one manager is ever assigned.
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
        // Null before attach, unless a fallback context was recorded, in which case the existing
        // wrapper is reused.
        if (super.getContext() == null && !fallbackToParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        // Created once; fallbackToParentContext is computed from the same base context at that
        // moment only.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            fallbackToParentContext = ContextUtils.isFallbackContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // Marked before the work so both attach overloads share a single lookup.
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            ContactBottomSheetFragment_GeneratedInjector injector =
                    (ContactBottomSheetFragment_GeneratedInjector) generatedComponent();
            ContactBottomSheetFragment fragment = (ContactBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Fails when this instance was already wrapped for a different activity, as happens when a
        // fragment is retained across activities.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            ContactBottomSheetFragment_GeneratedInjector injector =
                    (ContactBottomSheetFragment_GeneratedInjector) generatedComponent();
            ContactBottomSheetFragment fragment = (ContactBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper so inflated views see this fragment's context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the fallback.
        return s1_2.u(this, super.getDefaultViewModelProviderFactory());
    }

}
