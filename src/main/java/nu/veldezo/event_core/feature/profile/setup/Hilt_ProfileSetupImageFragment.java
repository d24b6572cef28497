/*
 * Hooks the image step of profile setup into Hilt. A lazily built component manager, a context
 * wrapper built once and a one-time injection guard share state across both attach callbacks.
 * getContext, the inflater and the view model factory all go through them, so initContext must run
 * before the wrapper is read.
 */
package nu.veldezo.event_core.feature.profile.setup;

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
import app.profile.setup.ProfileSetupImageFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public abstract class Hilt_ProfileSetupImageFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Being volatile and guarded by the lock yields a single manager even if two threads call
     * generatedComponent at once.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected;
    /**
     * Starts false and is set before the injection step, so the step is skipped on any later
     * attach.
     */
    public boolean injectedFlag = false;
    public ContextWrapper componentContext;

    public Hilt_ProfileSetupImageFragment() {
        super(R.layout.fragment_profile_setup_image);
    }

    @Override
    public final Object generatedComponent() {
        // Fast path: once this field is set, the lock is never taken again.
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
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        // Holds the wrapper made in initContext, which is linked to this fragment, rather than the
        // raw host context.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the fallback Hilt uses for view models it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx this call also runs onAttach(Activity) when the host is an activity, so the
        // wrapper and injection usually exist before the next line.
        super.onAttach(context);
        initContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Only the type and null checks of the injection step remain.
            ProfileSetupImageFragmentInjector injector = (ProfileSetupImageFragmentInjector) generatedComponent();
            ProfileSetupImageFragment fragment = (ProfileSetupImageFragment) this;
            injector.getClass();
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
        ContextWrapper wrapper = componentContext;

        // Keeps a retained instance from reusing a wrapper bound to an old activity. A mismatch
        // throws IllegalStateException before initContext could keep the stale wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ProfileSetupImageFragmentInjector injector = (ProfileSetupImageFragmentInjector) generatedComponent();
            ProfileSetupImageFragment fragment = (ProfileSetupImageFragment) this;
            injector.getClass();
        }
    }
}
