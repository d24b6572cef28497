/*
 * Hilt base for the search participants fragment. The component manager is created once on demand,
 * and the context wrapper is built on first attach or context request. Context lookups, inflated
 * views and default view models all resolve through these and through Hilt. The attach callbacks
 * guard against reattachment to another activity and use the injected flag so that resolving the
 * component happens a single time.
 */
package nu.veldezo.event_core.feature.participants;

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

import participants.ui.SearchParticipantsFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SearchParticipantsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Holds the wrapper from the first attach; later attaches compare its activity with the new
     * one.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SearchParticipantsFragment() {
        // Fragment(int) inflates this layout in the default onCreateView.
        super(R.layout.fragment_search_participants);
    }

    public final void initializeComponentContext() {
        // Later calls find the wrapper set and change nothing, including the fix flag.
        if (this.componentContext == null) {
            // super.getContext() is required here; the overridden getContext would call back into
            // this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context gives null unless the fix is disabled, in which case the kept
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // With an activity host, onAttach(Activity) below runs inside the super call and sets
        // injected first.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the component and fragment types are checked.
            SearchParticipantsFragment_GeneratedInjector injector =
                    (SearchParticipantsFragment_GeneratedInjector) generatedComponent();
            SearchParticipantsFragment fragment = (SearchParticipantsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterGetLayoutInflater = getLayoutInflater(bundle);
        // The inflater is cloned with a wrapper bound to this fragment, so inflated views see its
        // component.
        return layoutInflaterGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Runs before initializeComponentContext sets the field; attaching to a different activity
        // fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SearchParticipantsFragment_GeneratedInjector injector =
                    (SearchParticipantsFragment_GeneratedInjector) generatedComponent();
            SearchParticipantsFragment fragment = (SearchParticipantsFragment) this;
        }
    }
}
