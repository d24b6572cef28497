/*
 * Base fragment that inflates R.layout.fragment_settings_pin_code and links itself to a Hilt
 * component. On attach it wraps the host context once, refuses to be reattached to a different
 * activity, and asks for the component at most once. The same wrapper is then returned by
 * getContext and used to clone the layout inflater, while view models are made through a factory
 * layered on the default.
 */
package nu.veldezo.event_core.feature.settings.pincode;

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

import Wf.SettingsPinCodeInjector;

public abstract class Hilt_SettingsPinCodeFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextNeedsFix;
    /**
     * Holds the FragmentGetContextFix result read together with the wrapper; getContext uses it to
     * decide whether to return null once the base context is gone.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected;
    public final Object componentLock;

    public Hilt_SettingsPinCodeFragment() {
        super(R.layout.fragment_settings_pin_code);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // ab.GeneratedComponentManager
    public final Object generatedComponent() {
        // Lazily builds the manager under componentLock; the repeated null check inside the lock
        // prevents two threads from both creating one.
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
            // The flag flips first, so the component is requested only on the first attach, even
            // if both onAttach overloads run.
            this.injected = true;
            ((SettingsPinCodeInjector) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        // Only the first call wraps; nothing here clears the wrapper or the flag afterwards.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        // Clones the base inflater with a wrapper carrying this fragment, so views inflated from
        // it are tied to the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained instance attached to a new activity fails here, since the cached wrapper
        // still resolves to the old activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsPinCodeInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
