package nu.veldezo.event_core.feature.email_validation;

import hilt.FragmentComponentManager;
import hilt.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.race.ui.ContextUtils;

import emailvalidation.EmailValidationFragment_GeneratedInjector;

import checks.Preconditions;

/**
 * Hilt base for EmailValidationFragment, directly on Fragment, inflating the email validation
 * layout.
 */
public abstract class Hilt_EmailValidationFragment extends Fragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean fallbackToParentContext;
    public boolean injected = false;

    public Hilt_EmailValidationFragment() {
        super(R.layout.fragment_email_validation);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: once assigned, the manager is reused for every later call
        // without locking.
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
        // Before attach this returns null; after a fallback-context attach it keeps returning the
        // cached wrapper.
        if (super.getContext() == null && !fallbackToParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        // Only the first attach creates the wrapper and records whether its base context is a
        // fallback.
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
            // Flag first, so the component lookup happens at most once per instance.
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            EmailValidationFragment_GeneratedInjector injector =
                    (EmailValidationFragment_GeneratedInjector) generatedComponent();
            EmailValidationFragment fragment = (EmailValidationFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A second attach must be to the same activity the cached wrapper was built from, or this
        // throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            EmailValidationFragment_GeneratedInjector injector =
                    (EmailValidationFragment_GeneratedInjector) generatedComponent();
            EmailValidationFragment fragment = (EmailValidationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The cloned inflater is tied to a wrapper around this fragment's context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the fallback.
        return s1_2.u(this, super.getDefaultViewModelProviderFactory());
    }

}
