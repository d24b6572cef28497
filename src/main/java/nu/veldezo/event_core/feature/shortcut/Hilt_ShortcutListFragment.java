/*
 * Base fragment that inflates R.layout.fragment_shortcut_list and connects itself to a Hilt
 * component. The first attach wraps the host context, any later attach must target the same
 * activity, and the component, created lazily, is requested only once. That wrapper backs
 * getContext and the cloned layout inflater, and view models are obtained through Hilt's wrapper
 * around the default factory.
 */
package nu.veldezo.event_core.feature.shortcut;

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


import dagger.hilt.internal.Preconditions;

import app.shortcut.ShortcutListInjector;

public abstract class Hilt_ShortcutListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextNeedsFix;
    /**
     * Volatile so a manager assigned under the lock is visible to the unlocked read in
     * generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected;
    public final Object componentLock;

    public Hilt_ShortcutListFragment() {
        super(R.layout.fragment_shortcut_list);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // ab.GeneratedComponentManager
    public final Object generatedComponent() {
        // Outer check avoids locking after creation; the inner check, under componentLock, keeps a
        // second thread from building another manager.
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
            // Flipped before the request so only the first of possibly several attach calls asks
            // for the component.
            this.injected = true;
            ((ShortcutListInjector) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        // Creates the wrapper from the current base context once and records contextNeedsFix
        // alongside it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: once detached, super.getContext() is null, so with contextNeedsFix false the
        // caller gets null instead of the old wrapper.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        // Clones the inflater around a wrapper of its context and this fragment, letting inflated
        // views reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper from an earlier attach points at a different
        // activity than the one passed in.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShortcutListInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so Hilt builds this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
