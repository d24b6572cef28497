/*
 * Hilt base for the find participants screen. A fragment component is created on demand under a
 * lock, and a context wrapper and inflater clone let code and views inside the fragment reach it.
 * View models come from Hilt's factory, which has the base factory as its delegate. On attach the
 * fragment is checked against its earlier activity, the wrapper is set up and the component is
 * resolved once.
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

import participants.ui.ParticipantsFragmentInjector;

import dagger.hilt.internal.Preconditions;


public abstract class Hilt_FindParticipantsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Lazily created wrapper around the base context; it is never cleared here.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on first injection so that the later onAttach overload, or a reattach, does not repeat
     * it.
     */
    public boolean injected = false;

    public Hilt_FindParticipantsFragment() {
        // Fragment(int) inflates this layout in the default onCreateView.
        super(R.layout.fragment_find_participants);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext(), not getContext(), to avoid re-entering this method through
            // the override.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check is the fast path; the locked re-check covers two threads that both
        // saw null.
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
        // Until the wrapper exists the flag is false, so an unattached fragment gets null here.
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
        // For activity hosts, super.onAttach(context) already ran onAttach(Activity) below, which
        // did the injection, so this block is skipped.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the component and fragment types are checked.
            ParticipantsFragmentInjector injector =
                    (ParticipantsFragmentInjector) generatedComponent();
            FindParticipantsFragment fragment = (FindParticipantsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterGetLayoutInflater = getLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapper bound to this fragment
        // and can reach its component.
        return layoutInflaterGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Checked before the wrapper is built; a fragment attached again to a different activity
        // fails with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ParticipantsFragmentInjector injector =
                    (ParticipantsFragmentInjector) generatedComponent();
            FindParticipantsFragment fragment = (FindParticipantsFragment) this;
        }
    }
}
