/*
 * Connects the ranking-info bottom sheet, an EventBaseBottomSheetFragment, to a Hilt fragment
 * component held by a FragmentComponentManager. Attaching builds a context wrapper once and
 * records the getContext-fix setting from the base context. It then fetches the component once,
 * with the injected flag preventing a second lookup. The wrapper backs getContext and a cloned
 * layout inflater, and the ViewModel factory is routed through Hilt's fragment factory. The
 * manager is created on first demand using double-checked locking.
 */
package nu.veldezo.event_core.feature.ranking;

import ranking.RankingInfoBottomSheetFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.race.ui.ContextUtils;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_RankingInfoBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Built once on first attach and reused afterwards; a non-null value is what triggers the
     * same-activity check in onAttach(Activity).
     */
    public ContextWrapper componentContext;

    /**
     * False until initializeComponentContext runs; once true, getContext returns the wrapper even
     * without a base context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile is what makes the lock-free first read in generatedComponent reliable across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against a second component lookup when both onAttach overloads run during one attach.
     */
    public boolean injected = false;

    public Hilt_RankingInfoBottomSheetFragment() {
        super(R.layout.fragment_ranking_info_bottom_sheet);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only evaluated alongside the first wrapper creation, so its value is fixed for the
            // fragment's lifetime.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a fragment-aware wrapper so views it inflates can locate
        // this fragment through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class factory becomes the delegate that Hilt's fragment factory falls back to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: one manager per fragment, and no lock taken once it exists.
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
        // Compares the activity reached through an existing wrapper with the new one; a different
        // activity means the fragment outlived its host, and the check fails with the given
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has no members to set on this fragment.
        RankingInfoBottomSheetFragment_GeneratedInjector rankingInfoBottomSheetFragment_GeneratedInjector = (RankingInfoBottomSheetFragment_GeneratedInjector) generatedComponent();
        // Both casts fail with ClassCastException unless the component implements the injector and
        // this object is a RankingInfoBottomSheetFragment.
        RankingInfoBottomSheetFragment rankingInfoBottomSheetFragment = (RankingInfoBottomSheetFragment) this;
        rankingInfoBottomSheetFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when detached unless the fix is disabled; for example, before the first
        // attach the flag is false, so null comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, which normally sets the flag before this check.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RankingInfoBottomSheetFragment_GeneratedInjector rankingInfoBottomSheetFragment_GeneratedInjector = (RankingInfoBottomSheetFragment_GeneratedInjector) generatedComponent();
        RankingInfoBottomSheetFragment rankingInfoBottomSheetFragment = (RankingInfoBottomSheetFragment) this;
        rankingInfoBottomSheetFragment_GeneratedInjector.getClass();
    }
}
