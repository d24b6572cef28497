/*
 * Base class for the start number edit screen: it hooks the fragment into Hilt. It lazily creates
 * a fragment component, wraps the host context after attach, and routes view-model creation
 * through a Hilt factory. getContext and onGetLayoutInflater both return wrapped contexts. Both
 * onAttach overloads build or reuse the one wrapper and test fragmentInjected, so their shared
 * block runs only once.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber;

import editstartnumber.StartNumberFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileStartNumberFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Published through volatile so threads reading it without componentLock never see a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean fragmentInjected;
    public boolean usesHiltWrapper;

    public Hilt_SettingsEditProfileStartNumberFragment() {
        // Fragment's default onCreateView inflates the given layout id.
        super(R.layout.fragment_settings_edit_profile_start_number);
        this.fragmentInjected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed, then again under componentLock so only one
        // manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // For example, before attach super.getContext() is null and usesHiltWrapper is false, so
        // null comes back. After a detach with usesHiltWrapper true, the old wrapper comes back
        // instead.
        if (super.getContext() == null && !this.usesHiltWrapper) {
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
        // Null only until the first successful call, so the wrapper and usesHiltWrapper are fixed
        // per instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must finish before wrapping. AndroidX's onAttach(Context) may also call
        // onAttach(Activity) below.
        super.onAttach(context);
        initContextWrapper();
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((StartNumberFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileStartNumberFragment fragment = (SettingsEditProfileStartNumberFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
        // The cloned inflater uses a Hilt wrapper, so views inflated from it resolve against that
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Succeeds when there is no prior wrapper or it belongs to this activity. Otherwise it
        // throws, because a reused instance would keep the old host's context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Whichever overload runs first sets the flag, so this block runs at most once.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((StartNumberFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileStartNumberFragment fragment = (SettingsEditProfileStartNumberFragment) this;
        }
    }
}
