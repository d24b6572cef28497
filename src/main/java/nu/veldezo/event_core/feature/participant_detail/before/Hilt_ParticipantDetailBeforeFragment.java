/*
 * Hilt base for the before-stage participant detail fragment. It owns one lazily created fragment
 * component and one context wrapper, and the context getter, the inflater and the view model
 * factory all resolve through them. The attach callbacks create the wrapper, compare any earlier
 * wrapper's activity with the new host, and resolve the component a single time, tracked by the
 * injected flag.
 */
package nu.veldezo.event_core.feature.participant_detail.before;

import participantdetail.ParticipantDetailBeforeFragment_GeneratedInjector;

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


public abstract class Hilt_ParticipantDetailBeforeFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built from the base context on first use; it keeps the activity it was first attached to.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Lock object only for creating generatedComponentManager; no other state is guarded by it.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailBeforeFragment() {
        // The layout ID goes to Fragment(int), which inflates it in the default onCreateView.
        super(R.layout.participant_detail_before);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() directly, since the overridden getContext would call this
            // method again.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check skips locking once the manager exists, and the inner one stops a
        // second manager from being built when two threads race.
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
        // Yields null whenever the base context is null and the fix flag is off, which includes
        // every call made before the first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host is an activity, super.onAttach has already run onAttach(Activity) below,
        // which set injected, so this block does nothing then.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the component and fragment types are checked.
            ParticipantDetailBeforeFragment_GeneratedInjector injector =
                    (ParticipantDetailBeforeFragment_GeneratedInjector) generatedComponent();
            ParticipantDetailBeforeFragment fragment = (ParticipantDetailBeforeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterGetLayoutInflater = getLayoutInflater(bundle);
        // The returned inflater is a clone bound to a wrapper around the original, so views
        // inflated through it see this fragment's component.
        return layoutInflaterGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Compared before initializeComponentContext sets the field; a retained fragment attached
        // to a new activity fails with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ParticipantDetailBeforeFragment_GeneratedInjector injector =
                    (ParticipantDetailBeforeFragment_GeneratedInjector) generatedComponent();
            ParticipantDetailBeforeFragment fragment = (ParticipantDetailBeforeFragment) this;
        }
    }
}
