/*
 * Base class for the password edit screen: it sets up Hilt for the fragment. A fragment component
 * is created on first request, a context wrapper is built from the host context after attach, and
 * view models come from a Hilt factory. getContext and onGetLayoutInflater expose wrapped
 * contexts, not the raw host. The fragmentInjected flag and the wrapper are shared by both
 * onAttach overloads, so the attach-time work happens once.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password;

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

import editpassword.PasswordFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfilePasswordFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean fragmentInjected;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean usesHiltWrapper;

    public Hilt_SettingsEditProfilePasswordFragment() {
        // Passing the layout id lets Fragment inflate this screen without an onCreateView
        // override.
        super(R.layout.fragment_settings_edit_profile_password);
        this.fragmentInjected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists. componentLock guards only the first
        // creation.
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
        if (super.getContext() == null && !this.usesHiltWrapper) {
            return null;
        }
        // Creates the wrapper on demand if getContext is called before the onAttach overloads
        // build it.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built only once; later attaches reuse it, and that is why onAttach(Activity) checks its
        // activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The Fragment superclass must attach first; only then does super.getContext() give the
        // host context to wrap.
        super.onAttach(context);
        initContextWrapper();
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((PasswordFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfilePasswordFragment fragment = (SettingsEditProfilePasswordFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
        // The cloned inflater's context is the Hilt wrapper around the original inflater.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with an exception when the wrapper left from an earlier attach points to another
        // activity. On a first attach, the wrapper is null and the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.fragmentInjected) {
            // Whichever onAttach overload gets here first flips the flag, so the other one skips
            // this block.
            this.fragmentInjected = true;
            ((PasswordFragmentInjector) generatedComponent()).getClass();
            // the injection target must be the concrete fragment
            SettingsEditProfilePasswordFragment fragment = (SettingsEditProfilePasswordFragment) this;
        }
    }
}
