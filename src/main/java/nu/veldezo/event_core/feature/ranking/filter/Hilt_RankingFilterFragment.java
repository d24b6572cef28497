/*
 * Gives the ranking filter fragment, a plain androidx Fragment that inflates the filter layout, a
 * Hilt fragment component. The first attach creates one context wrapper with
 * FragmentComponentManager and reads whether the getContext fix is disabled. The component is then
 * fetched once as a RankingFilterTarget, guarded by the injected flag. getContext, the cloned
 * inflater and Hilt's ViewModel factory all build on that setup. The manager is created lazily
 * with double-checked locking.
 */
package nu.veldezo.event_core.feature.ranking.filter;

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

import app.ranking2.RankingFilterTarget;

import app.race.ui.ContextUtils;

public abstract class Hilt_RankingFilterFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Null before the first attach; once built it is reused and lets onAttach(Activity) detect a
     * change of host activity.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the component lookup run once, whichever onAttach overload reaches it first.
     */
    public boolean injected = false;

    public Hilt_RankingFilterFragment() {
        // The androidx Fragment layout constructor has the default onCreateView inflate the filter
        // layout.
        super(R.layout.fragment_ranking_filter);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only together with the first wrapper, so it keeps that first reading for the
            // fragment's life.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The base inflater is cloned around a wrapper that carries this fragment, so views it
        // inflates can find the fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory becomes the delegate Hilt falls back to for view models it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The re-check inside the lock prevents two threads from each creating a manager.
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
        // When a wrapper already exists, its activity must be the one attaching now; otherwise the
        // check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has no members to set on this fragment.
        RankingFilterTarget rankingFilterTarget = (RankingFilterTarget) generatedComponent();
        // The component must implement RankingFilterTarget and this object must be a
        // RankingFilterFragment, or these casts throw ClassCastException.
        RankingFilterFragment rankingFilterFragment = (RankingFilterFragment) this;
        rankingFilterTarget.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach the flag is false, so a fragment with no base context gets null
        // here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so this path normally finds the flag already set.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RankingFilterTarget rankingFilterTarget = (RankingFilterTarget) generatedComponent();
        RankingFilterFragment rankingFilterFragment = (RankingFilterFragment) this;
        rankingFilterTarget.getClass();
    }
}
