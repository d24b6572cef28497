/*
 * Base class for the role edit screen: it attaches the fragment to Hilt. A fragment component is
 * created lazily, a context wrapper is built from the attached host, and a Hilt view-model factory
 * is used. The wrapper is made once, then reused by getContext, by the onAttach overloads, and by
 * the same-activity check. The fragmentInjected flag keeps attach-time work from repeating when
 * both overloads run.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role;

import app.roles.ProfileRoleListener;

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

public abstract class Hilt_SettingsEditProfileRoleFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first check in generatedComponent is safe to read across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Starts false; the first onAttach overload to run sets it and never clears it.
     */
    public boolean fragmentInjected;
    public boolean usesHiltWrapper;

    public Hilt_SettingsEditProfileRoleFragment() {
        super(R.layout.fragment_settings_edit_profile_role);
        this.fragmentInjected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking means at most one FragmentComponentManager is ever stored, even
        // when threads race.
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
        // Null only when there is no base context and usesHiltWrapper is false. In every other
        // case it hands back the wrapper.
        if (super.getContext() == null && !this.usesHiltWrapper) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's default factory is passed in for Hilt's fragment factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context that was just wrapped.
            this.usesHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is non-null here.
        initContextWrapper();
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((ProfileRoleListener) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileRoleFragment fragment = (SettingsEditProfileRoleFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper so inflated views get Hilt's context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws when an earlier wrapper exists but its activity is not the one attaching now.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((ProfileRoleListener) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfileRoleFragment fragment = (SettingsEditProfileRoleFragment) this;
        }
    }
}
