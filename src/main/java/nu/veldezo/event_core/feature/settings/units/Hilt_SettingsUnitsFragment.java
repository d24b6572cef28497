/*
 * Base fragment for R.layout.fragment_settings_units that hooks into a Hilt component. Attachment
 * creates one context wrapper around the host context, checks that a repeat attach still uses the
 * same activity, and triggers the lazily made component once. getContext and the cloned layout
 * inflater reuse that wrapper, and view models come from a Hilt-wrapped default factory.
 */
package nu.veldezo.event_core.feature.settings.units;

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

import dagger.hilt.internal.Preconditions;

import Xf.SettingsUnitsInjector;

public abstract class Hilt_SettingsUnitsFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextNeedsFix;
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected;
    /**
     * Guards the one-time creation of generatedComponentManager.
     */
    public final Object componentLock;

    public Hilt_SettingsUnitsFragment() {
        // Handing the layout id to Fragment lets its default view creation inflate the layout
        // without an onCreateView override.
        super(R.layout.fragment_settings_units);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // ab.GeneratedComponentManager
    public final Object generatedComponent() {
        // Fast path without locking once the manager exists; the second check inside the lock
        // keeps creation to a single instance.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // Marked before the request so later attach calls on this instance do nothing more
            // here.
            this.injected = true;
            ((SettingsUnitsInjector) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach super.getContext() is null; if contextNeedsFix is false this
        // returns null, otherwise the cached wrapper is still returned.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper exists whose activity differs from the one
        // now attaching.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsUnitsInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models of this fragment are built by Hilt's factory wrapped around the superclass
        // default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
