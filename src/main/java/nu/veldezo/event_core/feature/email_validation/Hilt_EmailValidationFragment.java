/*
 * Connects the email validation fragment, a plain androidx Fragment, to a Hilt fragment component.
 * On first use a component manager is created. Context and inflater results are wrapped so the
 * component can be found through them, and view models come from Hilt's fragment factory. The
 * wrapper and fallback flag are set together on the first ensureComponentManager call during
 * attach. The shared injected flag ensures the injection check runs once however many attach
 * callbacks arrive.
 */
package nu.veldezo.event_core.feature.email_validation;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import emailvalidation.EmailValidationFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmailValidationFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created lazily under componentManagerLock; volatile so the first, unlocked null check sees a
     * complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Wraps the first base context seen and stays set, which onAttach(Activity) relies on to
     * detect a changed activity.
     */
    public ContextWrapper componentContext;
    /**
     * Lets getContext keep returning the wrapper after the base context becomes null.
     */
    public boolean fallbackToParentContext;
    /**
     * Ensures the injection step is done once even when both onAttach overloads run.
     */
    public boolean injected = false;

    /**
     * Supplies the layout resource id to Fragment's layout constructor, which inflates it as the
     * default view.
     */
    public Hilt_EmailValidationFragment() {
        super(R.layout.fragment_email_validation);
    }

    @Override
    public final Object generatedComponent() {
        // The inner null check inside the lock prevents a second manager when two threads race
        // past the outer one.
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
        // Unattached with the fallback off gives null; otherwise the wrapper is created if needed
        // and returned.
        if (super.getContext() == null && !fallbackToParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, when there is no wrapper, or when the wrapper's activity equals
        // this one; otherwise it fails.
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
        // The inflater from getLayoutInflater(savedInstanceState) is cloned with the wrapper, so
        // views built here resolve the fragment's component from their context.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is placed over the base factory, which still handles view models
        // outside Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
