/*
 * Base fragment inflating R.layout.fragment_share_result that attaches itself to a Hilt component.
 * Each attach wraps the host context if not yet wrapped, verifies that a repeated attach keeps the
 * same activity, and requests the lazily created component just once. The wrapper is reused by
 * getContext and by the cloned layout inflater, and view model creation goes through Hilt's
 * wrapper of the default factory.
 */
package nu.veldezo.event_core.feature.share_result;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import Zf.ShareResultMarker;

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

public abstract class Hilt_ShareResultFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextNeedsFix;
    /**
     * Volatile publication lets generatedComponent read it outside the lock safely across threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected;
    public final Object componentLock;

    public Hilt_ShareResultFragment() {
        super(R.layout.fragment_share_result);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // ab.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    // Rechecked under componentLock so two threads that both saw null still create
                    // only one manager.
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
            // Set ahead of the request; both onAttach overloads test it, so the component is
            // fetched once per instance.
            this.injected = true;
            ((ShareResultMarker) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // Wraps the current base context once; contextNeedsFix is captured at the same moment
            // and not recomputed.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when the base context is missing and contextNeedsFix is false; otherwise the
        // wrapper is returned, created here if needed.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        // The inflater is cloned so inflated views get a context that wraps both the base
        // inflater's context and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity with IllegalStateException; on the first
        // attach componentContext is null and the check passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShareResultMarker) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped so Hilt can supply this fragment's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
