/*
 * Connects the circuit breaker dialog to a Hilt fragment component. The component manager is
 * created on demand, and the base context and inflater are wrapped so that code reaching the
 * fragment through them finds that component. View model creation goes through Hilt's fragment
 * factory. The wrapper and the fallback flag are fixed by the first ensureComponentManager call,
 * normally made from onAttach, and a boolean flag keeps the attach-time injection step to a single
 * run.
 */
package nu.veldezo.event_core.feature.circuit_breaker;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

import circuitbreaker.CircuitBreakerDialogFragment_GeneratedInjector;


public abstract class Hilt_CircuitBreakerDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Lazily set in generatedComponent; volatile makes the unlocked null check see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Wraps whichever base context was present on first use; it is kept across later attaches,
     * which onAttach(Activity) verifies.
     */
    public ContextWrapper componentContext;
    /**
     * True when the context-fix flag is disabled, letting getContext fall back to the kept wrapper
     * once the base context is gone.
     */
    public boolean fallbackToParentContext;
    /**
     * Guards the injection block in both onAttach overloads so it runs only on the first of them.
     */
    public boolean injected = false;

    /**
     * Hands the dialog's layout resource id to the base class.
     */
    public Hilt_CircuitBreakerDialogFragment() {
        super(R.layout.fragment_circuit_breaker_dialog);
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so the manager is created only once and
        // later calls avoid locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach with fallbackToParentContext false, this returns null;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !fallbackToParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only on the call that creates the wrapper, so it reflects the context
            // present then.
            fallbackToParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            CircuitBreakerDialogFragment_GeneratedInjector injector =
                    (CircuitBreakerDialogFragment_GeneratedInjector) generatedComponent();
            CircuitBreakerDialogFragment fragment = (CircuitBreakerDialogFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is this activity;
        // otherwise the state check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            CircuitBreakerDialogFragment_GeneratedInjector injector =
                    (CircuitBreakerDialogFragment_GeneratedInjector) generatedComponent();
            CircuitBreakerDialogFragment fragment = (CircuitBreakerDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper, so views inflated for this dialog resolve the fragment's
        // component from their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the base factory, which still handles view models Hilt
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
