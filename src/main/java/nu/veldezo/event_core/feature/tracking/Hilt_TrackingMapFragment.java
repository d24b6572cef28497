/*
 * Connects the tracking map fragment to Hilt and, on first attach, gives it an analytics object.
 * Both onAttach overloads wrap the base context and then, guarded by injected, fetch the lazily
 * built component. They cast it to FragmentComponent and store a new RoleSelectionTracker built
 * from its singleton component's provider4 value. The get-context fallback flag is read through
 * ContextUtils when the wrapper is first built, and getContext relies on it to decide between null
 * and the wrapper.
 */
package nu.veldezo.event_core.feature.tracking;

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

import trackinginjection.TrackingMapInjector;

import app.race.ui.ContextUtils;

import app.di5.FragmentComponent;

import app.eventfilter.RoleSelectionTracker;

import analytics2.Analytics;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TrackingMapFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean disableGetContextFallback;
   /**
    * volatile pairs with the double-checked creation in generatedComponent.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Keeps the tracker from being replaced when both onAttach overloads run or the fragment
    * re-attaches.
    */
   public boolean injected = false;

   public Hilt_TrackingMapFragment() {
      super(R.layout.fragment_tracking_map);
   }

   @Override
   public final Object generatedComponent() {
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
      // Null only when detached and the fallback flag is false; any other case returns
      // componentContext, building it if absent.
      if (super.getContext() == null && !this.disableGetContextFallback) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public final void initializeComponentContext() {
      // The null check keeps the first wrapper and flag; later calls change nothing.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Takes the flag from the same base context the wrapper wraps.
         this.disableGetContextFallback = ContextUtils.shouldDisableGetContextFallback(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The component must implement TrackingMapInjector and FragmentComponent, or these casts
         // throw ClassCastException.
         TrackingMapInjector trackingMapInjector = (TrackingMapInjector) this.generatedComponent();
         TrackingMapFragment fragment = (TrackingMapFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) trackingMapInjector;
         // Each first attach per instance builds one RoleSelectionTracker from provider4's
         // Analytics and the literal 11, passed as is.
         fragment.analytics = new RoleSelectionTracker((Analytics) fragmentComponent.singletonComponent.provider4.get(), 11);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws when a wrapper from an earlier attach belongs to a different activity; a first
      // attach passes because the wrapper is null.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         TrackingMapInjector trackingMapInjector = (TrackingMapInjector) this.generatedComponent();
         TrackingMapFragment fragment = (TrackingMapFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) trackingMapInjector;
         fragment.analytics = new RoleSelectionTracker((Analytics) fragmentComponent.singletonComponent.provider4.get(), 11);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
      // Views inflated by the clone get a context wrapper bound to this fragment, so they can
      // reach its component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
