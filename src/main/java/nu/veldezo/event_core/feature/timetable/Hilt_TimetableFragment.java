/*
 * Connects the timetable fragment to Hilt without injecting any fields: attach only builds the
 * context wrapper and touches the component once. generatedComponent lazily creates one
 * FragmentComponentManager per instance under componentManagerLock. getContext, the ViewModel
 * factory and the layout inflater all route through Hilt wrappers tied to this fragment.
 * initializeComponentContext runs lazily from getContext as well as eagerly from both onAttach
 * overloads, before the injected check.
 */
package nu.veldezo.event_core.feature.timetable;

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


import app.timetable.TimetableInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TimetableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Shared by getContext and the onAttach activity check; built once.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFallback;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time injection step across both onAttach overloads and repeated attaches.
     */
    public boolean injected = false;

    public Hilt_TimetableFragment() {
        super(R.layout.fragment_timetable);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: once the manager is built, callers skip the lock, and two threads racing
        // on the first call still create only one manager.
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
    public final Context getContext() {
        // Both conditions are needed for null: with the fallback disabled, a detached fragment
        // still gets componentContext.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once from the base context alongside the wrapper, so it reflects the first
            // attach only.
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so Hilt ViewModels of this fragment are
        // created from its component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            TimetableInjector timetableInjector = (TimetableInjector) this.generatedComponent();
            // Requires this instance to be a TimetableFragment; otherwise it throws
            // ClassCastException.
            TimetableFragment fragment = (TimetableFragment) this;
            // Nothing to inject; the component is only checked for null.
            timetableInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity;
        // Example: a wrapper built for activity A, then an attach to activity B, gives false; a
        // first attach has no wrapper yet and gives true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            TimetableInjector timetableInjector = (TimetableInjector) this.generatedComponent();
            TimetableFragment fragment = (TimetableFragment) this;
            // Nothing to inject; the component is only checked for null.
            timetableInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
