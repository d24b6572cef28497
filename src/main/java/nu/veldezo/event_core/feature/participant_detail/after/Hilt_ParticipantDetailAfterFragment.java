/*
 * Gives the after-stage participant detail fragment its Hilt wiring: a lazily built fragment
 * component, a context and inflater wrapped so that lookups reach it, and a view model factory
 * routed through Hilt. Attaching first checks that the fragment is not moving to another activity.
 * It then creates the context wrapper and resolves the component, and the injected flag limits
 * that step to one run even though both onAttach overloads fire.
 */
package nu.veldezo.event_core.feature.participant_detail.after;

import participant.detail2.ParticipantDetailAfterFragment_GeneratedInjector;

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


public abstract class Hilt_ParticipantDetailAfterFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailAfterFragment() {
        // Fragment(int) inflates this layout in the default onCreateView, so subclasses need not
        // override it.
        super(R.layout.participant_detail_after);
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls do nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read is the fast path once the manager exists, and
        // the locked re-check stops two threads from each creating one.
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
        // disableGetContextFix stays false until the wrapper is built, so a fragment that is not
        // yet attached reports a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the base factory as its delegate for view models it does not build
        // itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // When an activity hosts the fragment, this super call runs onAttach(Activity) first, so
        // injection usually happens there and this block is skipped.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the component and fragment types are checked.
            ParticipantDetailAfterFragment_GeneratedInjector injector =
                    (ParticipantDetailAfterFragment_GeneratedInjector) generatedComponent();
            ParticipantDetailAfterFragment fragment = (ParticipantDetailAfterFragment) this;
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
        // Runs before the wrapper is created, because afterwards the field is never null; a second
        // attach to a different activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ParticipantDetailAfterFragment_GeneratedInjector injector =
                    (ParticipantDetailAfterFragment_GeneratedInjector) generatedComponent();
            ParticipantDetailAfterFragment fragment = (ParticipantDetailAfterFragment) this;
        }
    }
}
