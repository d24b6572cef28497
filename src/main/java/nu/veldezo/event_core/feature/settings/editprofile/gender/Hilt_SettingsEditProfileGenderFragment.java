/*
 * Base class for the gender edit screen: it gives the fragment a Hilt fragment component that is
 * created on first use, a Hilt context wrapper, and a Hilt view-model factory. The wrapper is
 * built from the host context once attach has run. After that, getContext and onGetLayoutInflater
 * hand out wrapped contexts. Both onAttach overloads share the wrapper and the fragmentInjected
 * flag, so their attach work runs only once.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import gender.GenderFragmentInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileGenderFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean fragmentInjected;

    public Hilt_SettingsEditProfileGenderFragment() {
        // Fragment's default onCreateView inflates this layout.
        super(R.layout.fragment_settings_edit_profile_gender);
        this.fragmentInjected = false;
    }

    public ContextWrapper contextWrapper;
    public boolean usesHiltWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer test avoids the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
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
        // Before attach there is no base context, so null is returned. Once usesHiltWrapper is
        // true, the wrapper is returned even after detach.
        if (super.getContext() == null && !usesHiltWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call runs first so super.getContext() is set when the wrapper is built.
        // AndroidX can also route it into onAttach(Activity) below.
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps this block to one run, even though both overloads reach it.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((GenderFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileGenderFragment fragment = (SettingsEditProfileGenderFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet. It throws if a later attach
        // comes from a different activity than the wrapper's.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((GenderFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileGenderFragment fragment = (SettingsEditProfileGenderFragment) this;
        }
    }
}
