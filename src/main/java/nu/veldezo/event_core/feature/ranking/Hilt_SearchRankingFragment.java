/*
 * Hooks the ranking search screen, a plain androidx Fragment with its own layout, into a Hilt
 * fragment component. On attach it builds a single context wrapper through
 * FragmentComponentManager and stores the getContext-fix setting from the base context. It then
 * looks up the component once, guarded by the injected flag. That wrapper serves getContext and
 * the cloned layout inflater, and view models come from Hilt's fragment factory. The component
 * manager is created on first request under a lock.
 */
package nu.veldezo.event_core.feature.ranking;

import ranking.SearchRankingFragment_GeneratedInjector;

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

public abstract class Hilt_SearchRankingFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created on the first attach and kept; its presence later drives the check that the host
     * activity has not changed.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;
    /**
     * The volatile write lets generatedComponent skip locking once the manager exists.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the component lookup to one call per instance, since an attach can pass through both
     * onAttach overloads.
     */
    public boolean injected = false;

    public Hilt_SearchRankingFragment() {
        // The androidx Fragment layout constructor inflates the search layout in the default
        // onCreateView.
        super(R.layout.fragment_search_rankings);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first created, so the setting cannot change
            // afterwards.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The base inflater is cloned around a fragment-carrying wrapper so inflated views can
        // reach this fragment through their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class factory is kept as the fallback delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking ensures one manager and avoids the lock on every later call.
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
        // Rejects a second attach to a different activity: the activity reached through the
        // existing wrapper must match, or the check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has no members to set on this fragment.
        SearchRankingFragment_GeneratedInjector searchRankingFragment_GeneratedInjector = (SearchRankingFragment_GeneratedInjector) generatedComponent();
        // The casts throw ClassCastException unless the component implements the injector and this
        // object is a SearchRankingFragment.
        SearchRankingFragment searchRankingFragment = (SearchRankingFragment) this;
        searchRankingFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a base context this returns null, unless the fix is disabled, in which case the
        // stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) for activity hosts, so the
        // lookup usually already happened and this returns early.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SearchRankingFragment_GeneratedInjector searchRankingFragment_GeneratedInjector = (SearchRankingFragment_GeneratedInjector) generatedComponent();
        SearchRankingFragment searchRankingFragment = (SearchRankingFragment) this;
        searchRankingFragment_GeneratedInjector.getClass();
    }
}
