/*
 * Connects the pin code fragment to Hilt. It builds a fragment-scoped component on demand,
 * replaces the fragment's context and layout inflater with wrappers tied to that component, and
 * sends view model creation through Hilt's factory. Whichever onAttach overload runs first creates
 * the context wrapper and sets the injected flag, and later calls find both already set. The
 * wrapper, the flag and the lazily built component manager are instance state that all of these
 * methods share.
 */
package nu.veldezo.event_core.feature.pincode;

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

import app.pincode2.FollowPinCodeFragmentComponent;


import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FollowPinCodeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once on first attach and kept after that; getContext hands this out in place of the
     * raw host context.
     */
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FollowPinCodeFragment() {
        // Passing the layout id makes Fragment's default onCreateView inflate that layout.
        super(R.layout.fragment_follow_pin_code);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock once the field is set.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, null comes back unless contextChecked is true; in that case the
        // stored wrapper is returned even after detach.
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
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context together with the wrapper, and later consulted by
            // getContext once the host context is gone.
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // androidx's Fragment.onAttach(Context) forwards to onAttach(Activity) when the host has
        // an activity, so by the next line the wrapper and flag may already be set and both steps
        // then do nothing.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // Set before the component is fetched, so the other onAttach overload or a later
            // attach skips this block.
            this.injected = true;
            FollowPinCodeFragmentComponent followPinCodeFragmentComponent = (FollowPinCodeFragmentComponent) generatedComponent();
            FollowPinCodeFragment followPinCodeFragment = (FollowPinCodeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Views inflated through this clone get the Hilt wrapper as their context instead of the
        // plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; a fragment
        // retained into a new activity instance fails here with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FollowPinCodeFragmentComponent followPinCodeFragmentComponent = (FollowPinCodeFragmentComponent) generatedComponent();
            FollowPinCodeFragment followPinCodeFragment = (FollowPinCodeFragment) this;
        }
    }
}
