/*
 * Gives the newsletter bottom sheet a dependency component that is built lazily, and a context
 * that can reach that component. The first onAttach caches a context wrapper and runs the
 * injection block once. After that, getContext, onGetLayoutInflater and the view-model factory all
 * hand out objects tied to the same component. The component manager is shared state guarded by a
 * lock, while the wrapper and flags are written during attach.
 */
package nu.veldezo.event_core.feature.newsletter;

import newsletter.NewsletterBottomSheetFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NewsletterBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager; at most one manager is ever stored here.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Written only in ensureContextWrapper, alongside the cached wrapper, so it stays false until
     * a wrapper exists.
     */
    public boolean disableContextWrapper;
    public boolean injected = false;

    public Hilt_NewsletterBottomSheetFragment() {
        super(R.layout.fragment_newsletter_bottom_sheet);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is false, this returns null like a detached
        // fragment. The flag is only set once a wrapper is cached, so the other path returns the
        // wrapper from the earlier attach.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // androidx's Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so both overloads can run for one attach; this flag limits the block to
        // whichever runs first.
        if (!this.injected) {
            this.injected = true;
            ((NewsletterBottomSheetFragmentInjector) generatedComponent()).getClass();
            // The cast throws ClassCastException unless the concrete instance is a
            // NewsletterBottomSheetFragment.
            NewsletterBottomSheetFragment fragment = (NewsletterBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context that wraps this fragment, so they can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper cached by an earlier attach must resolve to this same activity. The wrapper is
        // never rebuilt, so reattaching to a different activity fails this check with the given
        // message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NewsletterBottomSheetFragmentInjector) generatedComponent()).getClass();
            NewsletterBottomSheetFragment fragment = (NewsletterBottomSheetFragment) this;
        }
    }
}
