/*
 * Supplies the image overlay fragment with a Hilt fragment component and routes its context,
 * layout inflater and default ViewModel factory through that component. At attach,
 * initializeComponentManager wraps the host context a single time, and the first attach fetches
 * the component from generatedComponent. The manager behind generatedComponent is created lazily
 * under componentLock. Here GeneratedComponentManager is implemented as a raw type, so
 * generatedComponent is declared to return Object.
 */
package nu.veldezo.event_core.feature.image_overlay;

import app.overlay2.ImageOverlayFragmentComponent;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ImageOverlayFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set once by generatedComponent; volatile so that the check made outside the lock sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix when wrapping; true keeps getContext returning the wrapper
     * after the base context is gone.
     */
    public boolean hasParentFragmentContext;
    public boolean injected = false;

    public Hilt_ImageOverlayFragment() {
        super(R.layout.fragment_image_overlay);
    }

    @Override
    public final Object generatedComponent() {
        // Locking happens only while the manager is still null, and the inner check stops two
        // threads from both creating it.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, there is nothing to return, so the result is
        // null.
        if (super.getContext() == null && !this.hasParentFragmentContext) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentManager() {
        // Guards against rewrapping, so both onAttach overloads may call this and only the first
        // context is kept.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentManager;

    @Override
    public final void onAttach(Context context) {
        // super runs first so that the base context exists before initializeComponentManager wraps
        // it.
        super.onAttach(context);
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;

            ImageOverlayFragmentComponent viewModelsComponent = (ImageOverlayFragmentComponent)generatedComponent();
            ImageOverlayFragment _this = (ImageOverlayFragment)this;
            // nothing to inject; the component is only checked for null
            viewModelsComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = getLayoutInflater(bundle);
        // Views inflated through the clone receive a wrapped context that leads back to this
        // fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentManager;
        // Throws IllegalStateException if an earlier attach wrapped another activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;

            // The cast fails at attach if the component is not an ImageOverlayFragmentComponent.
            ImageOverlayFragmentComponent viewModelsComponent = (ImageOverlayFragmentComponent)generatedComponent();
            ImageOverlayFragment _this = (ImageOverlayFragment)this;
            // nothing to inject; the component is only checked for null
            viewModelsComponent.getClass();
        }
    }
}
