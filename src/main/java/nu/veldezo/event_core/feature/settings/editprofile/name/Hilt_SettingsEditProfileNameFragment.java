/*
 * Base class for the name edit screen: it wires the fragment into Hilt. It creates its fragment
 * component the first time it is asked for, wraps the host context once attach has run, and
 * supplies a Hilt view-model factory. getContext and the layout inflater return wrapped contexts.
 * The two onAttach overloads share the wrapper and the fragmentInjected flag, so their shared
 * attach work runs once per instance.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name;

import editname.NameFragmentInjector;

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

public abstract class Hilt_SettingsEditProfileNameFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Read outside the lock in generatedComponent. Volatile makes sure such a read never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean fragmentInjected;
    public boolean usesHiltWrapper;

    public Hilt_SettingsEditProfileNameFragment() {
        super(R.layout.fragment_settings_edit_profile_name);
        this.fragmentInjected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two racing threads from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached. When usesHiltWrapper is set, the existing wrapper is
        // still returned after detach.
        if (super.getContext() == null && !this.usesHiltWrapper) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory, so Hilt builds view models through its
        // fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Must precede initContextWrapper so super.getContext() is already the host context when
        // the wrapper is built.
        super.onAttach(context);
        initContextWrapper();
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((NameFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileNameFragment fragment = (SettingsEditProfileNameFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper, so views it inflates see that context rather
        // than the host's.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise this
        // throws, because the fragment instance is being reused across hosts.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach paths can run for one attach, and the flag lets only the first one
        // through.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((NameFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileNameFragment fragment = (SettingsEditProfileNameFragment) this;
        }
    }
}
