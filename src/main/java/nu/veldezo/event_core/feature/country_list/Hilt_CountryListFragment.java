/*
 * Binds the country list fragment, a plain androidx Fragment, to a Hilt fragment component. The
 * component manager is built lazily, and getContext and the layout inflater hand out a context
 * wrapper that carries that component. View models are obtained through Hilt's fragment factory.
 * The wrapper is fixed by the first ensureComponentManager call, made from onAttach. An injected
 * flag lets the injection check run only once across both attach overloads.
 */
package nu.veldezo.event_core.feature.country_list;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;


import countrylist.CountryListFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CountryListFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set on first call to generatedComponent; volatile so the unlocked fast path sees it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * First base context wrapped for the component; never cleared, so reattaching must use the
     * same activity.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext returns the wrapper even once the base context has become null.
     */
    public boolean fallbackToParentContext;
    /**
     * Shared guard so the injection block runs on the first attach call only.
     */
    public boolean injected = false;

    /**
     * Fragment's layout constructor, so this layout supplies the default view.
     */
    public Hilt_CountryListFragment() {
        super(R.layout.fragment_country_list);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to one manager and spares later calls the lock.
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
        // Example: once detached, the base context is null; with the fallback off this returns
        // null, and with it on, the stored wrapper.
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
            CountryListFragment_GeneratedInjector injector =
                    (CountryListFragment_GeneratedInjector) generatedComponent();
            CountryListFragment fragment = (CountryListFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // First attach passes with no wrapper; a later attach with a different activity fails the
        // state check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            CountryListFragment_GeneratedInjector injector =
                    (CountryListFragment_GeneratedInjector) generatedComponent();
            CountryListFragment fragment = (CountryListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Takes the inflater from getLayoutInflater(savedInstanceState), then clones it around the
        // wrapper so inflated views can reach the fragment's component.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, which still serves view models Hilt does
        // not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
