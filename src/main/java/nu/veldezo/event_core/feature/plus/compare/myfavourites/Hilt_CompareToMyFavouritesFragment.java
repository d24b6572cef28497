/*
 * Base class that sets up Hilt for the compare-to-favourites fragment. It keeps one lazily created
 * fragment component, exposes a context and layout inflater wrapped around it, and wraps the
 * default view model factory with Hilt's. The context wrapper is built on attach and reused after
 * that. The injected flag makes sure the component fetch in the two onAttach overloads runs only
 * once, and onAttach(Activity) refuses a reattach to a different activity.
 */
package nu.veldezo.event_core.feature.plus.compare.myfavourites;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.compare.CompareToMyFavouritesFragmentComponent;

import app.race.ui.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompareToMyFavouritesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wraps the host context so that lookups through it can reach this fragment's component.
     */
    public ContextWrapper contextWrapper;
    /**
     * Chosen together with the wrapper; true lets getContext keep returning the wrapper after the
     * host context is gone.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_CompareToMyFavouritesFragment() {
        // No layout id is passed, so Fragment's default onCreateView returns no view.
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // Rechecked under the lock, because another thread may have set the field between
                // the first check and acquiring the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; if contextChecked is true the earlier
        // wrapper is still returned, otherwise null.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The null check makes this a one-time setup shared by getContext and both onAttach
            // overloads.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // Flag first, then the component, so a second entry through either overload finds the
            // work done.
            this.injected = true;
            CompareToMyFavouritesFragmentComponent compareToMyFavouritesFragmentComponent = (CompareToMyFavouritesFragmentComponent) generatedComponent();
            CompareToMyFavouritesFragment compareToMyFavouritesFragment = (CompareToMyFavouritesFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Takes the inflater Fragment would normally use and then clones it with the wrapped
        // context.
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects reuse of this fragment under a new activity instance, since the kept wrapper
        // still points at the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CompareToMyFavouritesFragmentComponent compareToMyFavouritesFragmentComponent = (CompareToMyFavouritesFragmentComponent) generatedComponent();
            CompareToMyFavouritesFragment compareToMyFavouritesFragment = (CompareToMyFavouritesFragment) this;
        }
    }
}
