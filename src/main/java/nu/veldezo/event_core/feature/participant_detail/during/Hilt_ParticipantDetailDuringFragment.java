/*
 * Hilt base for the during-stage participant detail fragment. Attaching builds a context wrapper
 * around the host and checks that the fragment is not moved to a different activity. It then
 * resolves the fragment component from a lazily created manager, and the injected flag keeps that
 * from running twice. getContext, onGetLayoutInflater and the default view model factory all pass
 * through the wrapper or through Hilt.
 */
package nu.veldezo.event_core.feature.participant_detail.during;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.participant.ParticipantDetailNavigator;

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


public abstract class Hilt_ParticipantDetailDuringFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Stays set after first creation, so getContext can still return it after detach when the fix
     * flag is on.
     */
    public ContextWrapper componentContext;
    /**
     * Read from Hilt's flags in the same step that builds the wrapper; false until then.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailDuringFragment() {
        // Fragment(int) inflates this layout in the default onCreateView.
        super(R.layout.participant_detail_during);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is used here because this class's getContext calls
            // initializeComponentContext.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock, relying on the volatile field, creates a
        // single manager even with concurrent callers.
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
        // Null comes back before the wrapper exists, and after detach unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base factory, which handles the view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // With an activity host, super.onAttach(context) has already called onAttach(Activity)
        // below, so injected is true by now.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the component and fragment types are checked.
            ParticipantDetailNavigator injector =
                    (ParticipantDetailNavigator) generatedComponent();
            ParticipantDetailDuringFragment fragment = (ParticipantDetailDuringFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterGetLayoutInflater = getLayoutInflater(bundle);
        return layoutInflaterGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Must run before initializeComponentContext, after which the field is always set;
        // reattaching to another activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ParticipantDetailNavigator injector =
                    (ParticipantDetailNavigator) generatedComponent();
            ParticipantDetailDuringFragment fragment = (ParticipantDetailDuringFragment) this;
        }
    }
}
