/*
 * Prepares the ranking-list fragment, a plain androidx Fragment that inflates the ranking list
 * layout, for Hilt injection. The first attach creates one context wrapper through
 * FragmentComponentManager and notes whether the getContext fix is disabled. It then retrieves the
 * fragment component once, guarded by the injected flag. getContext and the layout inflater return
 * wrapped contexts, and view models are obtained through Hilt's fragment factory. The component
 * manager is built lazily and thread-safely on first request.
 */
package nu.veldezo.event_core.feature.ranking;

import ranking.RankingListFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.race.ui.ContextUtils;

public abstract class Hilt_RankingListFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Remains null until the first attach; after that it is reused, so a later attach to another
     * activity is rejected.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;
    /**
     * volatile so that a manager published by one thread is seen fully built by another in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Lets the component lookup happen once per fragment instance, regardless of which onAttach
     * overload runs first.
     */
    public boolean injected = false;

    public Hilt_RankingListFragment() {
        // The androidx Fragment layout constructor makes the default onCreateView inflate this
        // layout.
        super(R.layout.fragment_ranking_list);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured together with the first wrapper and never re-read, so later calls keep the
            // same setting.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Takes the base inflater and clones it around a wrapper that carries this fragment, so
        // views it inflates can find the fragment through their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory and delegates to it for view models it
        // does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two threads from each creating a separate
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // With an existing wrapper, the activity it leads to must match the attaching activity; a
        // fragment moved to a new activity fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has no members to set on this fragment.
        RankingListFragment_GeneratedInjector rankingListFragment_GeneratedInjector = (RankingListFragment_GeneratedInjector) generatedComponent();
        // These casts throw ClassCastException unless the component implements the injector and
        // this object is a RankingListFragment.
        RankingListFragment rankingListFragment = (RankingListFragment) this;
        rankingListFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment yields null unless the fix was recorded as disabled, in which case
        // the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Because the androidx base onAttach(Context) invokes onAttach(Activity) for activity
        // hosts, the injected check below normally returns early.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RankingListFragment_GeneratedInjector rankingListFragment_GeneratedInjector = (RankingListFragment_GeneratedInjector) generatedComponent();
        RankingListFragment rankingListFragment = (RankingListFragment) this;
        rankingListFragment_GeneratedInjector.getClass();
    }
}
