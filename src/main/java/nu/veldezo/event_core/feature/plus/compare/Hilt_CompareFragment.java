/*
 * Base class that wires the compare fragment into Hilt. It lazily builds a fragment component,
 * hands out a wrapped context and inflater bound to it, and wraps the default view model factory
 * with Hilt's. The two onAttach overloads share one path: set up the wrapper, then fetch the
 * component once, guarded by the injected flag. A later attach to a different activity is rejected
 * by the check in onAttach(Activity).
 */
package nu.veldezo.event_core.feature.plus.compare;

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
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.chart.CompareFragmentComponent;

import app.race.ui.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompareFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    /**
     * Written only inside the synchronized block; volatile makes the fast-path read outside the
     * lock safe to use.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_CompareFragment() {
        // Fragment's default onCreateView inflates this layout id.
        super(R.layout.fragment_compare);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextChecked is still false, so
        // null is returned and no wrapper is built.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it knows and falls back to the default factory
        // passed in for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Takes the result of ContextUtils.isValidContext for the host context, which decides
            // whether getContext keeps returning the wrapper after the host context is gone.
            this.contextChecked = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // When a host activity exists, this super call already runs onAttach(Activity) below,
        // which does the setup first.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CompareFragmentComponent compareFragmentComponent = (CompareFragmentComponent) generatedComponent();
            CompareFragment compareFragment = (CompareFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Cloning keeps the original inflater's settings and only changes the context used for
        // inflation.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the existing one leads back to the same
        // activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CompareFragmentComponent compareFragmentComponent = (CompareFragmentComponent) generatedComponent();
            CompareFragment compareFragment = (CompareFragment) this;
        }
    }
}
