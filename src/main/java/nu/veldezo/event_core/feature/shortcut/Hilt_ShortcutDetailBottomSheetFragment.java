/*
 * Bottom sheet base, built on EventBaseBottomSheetFragment with
 * R.layout.fragment_shortcut_detail_bottom_sheet, that binds itself to a Hilt component. Attaching
 * wraps the host context once, insists that any later attach uses the same activity, and requests
 * the lazily built component only once. getContext returns that wrapper, the superclass inflater
 * is cloned with a fragment-aware context, and view models use a Hilt-wrapped default factory.
 */
package nu.veldezo.event_core.feature.shortcut;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import app.shortcut.ShortcutDetailBottomSheetInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;


import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ShortcutDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextNeedsFix;
    /**
     * Volatile so the lock-free first check in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected;
    public final Object componentLock;

    public Hilt_ShortcutDetailBottomSheetFragment() {
        super(R.layout.fragment_shortcut_detail_bottom_sheet);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // ab.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // The inner null check under componentLock means racing callers end up sharing one
                // manager instead of building two.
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
            // Flag set before the component is requested, so repeated or overlapping onAttach
            // calls skip the request.
            this.injected = true;
            ((ShortcutDetailBottomSheetInjector) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper and reads contextNeedsFix; later calls leave
        // both as they are.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the base context is gone and contextNeedsFix is false; with the flag
        // true, the cached wrapper keeps being returned.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Unlike a plain fragment, this starts from the superclass onGetLayoutInflater, so the
        // inflater EventBaseBottomSheetFragment supplies is the one cloned.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An IllegalStateException is raised if the existing wrapper belongs to a different
        // activity, for example when an instance is reattached to a recreated host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShortcutDetailBottomSheetInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default factory from the superclass is wrapped so Hilt creates this sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
