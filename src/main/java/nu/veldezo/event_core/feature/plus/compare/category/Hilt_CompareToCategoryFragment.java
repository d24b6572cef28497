/*
 * Base class that gives the compare-to-category fragment its Hilt wiring. It creates a fragment
 * component the first time one is asked for, supplies a context and inflater wrapped around it,
 * and layers Hilt's view model factory over the default. Attach order matters: the context wrapper
 * is created on attach before the component is fetched, and the injected flag keeps that fetch to
 * one time across both onAttach overloads.
 */
package nu.veldezo.event_core.feature.plus.compare.category;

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

import feature.compare.CompareToCategoryFragmentComponent;

import app.race.ui.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompareToCategoryFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until the first attach and is never cleared.
     */
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards the component fetch so that repeated or overlapping onAttach calls run it once.
     */
    public boolean injected;

    public Hilt_CompareToCategoryFragment() {
        // With no layout id, Fragment's default onCreateView returns no view.
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which holds the component for this fragment instance.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once the host context is gone, the stored wrapper is returned only if contextChecked was
        // set true when the wrapper was built.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once; later calls keep the first wrapper even if the host context changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The first of the two overloads to reach this point sets the flag, and the second finds
        // it set.
        if (!this.injected) {
            this.injected = true;
            CompareToCategoryFragmentComponent compareToCategoryFragmentComponent = (CompareToCategoryFragmentComponent) generatedComponent();
            CompareToCategoryFragment compareToCategoryFragment = (CompareToCategoryFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Gives inflated views a context that can reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws when a wrapper made during an earlier attach resolves to a different activity
        // than this one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CompareToCategoryFragmentComponent compareToCategoryFragmentComponent = (CompareToCategoryFragmentComponent) generatedComponent();
            CompareToCategoryFragment compareToCategoryFragment = (CompareToCategoryFragment) this;
        }
    }
}
