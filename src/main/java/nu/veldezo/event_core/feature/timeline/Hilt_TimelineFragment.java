/*
 * Connects the timeline fragment to Hilt and, on first attach, sets its configBridge field from
 * the singleton component. Both onAttach overloads build the context wrapper and then call inject,
 * whose injected flag makes the assignment happen once per instance. generatedComponent builds the
 * FragmentComponentManager lazily under componentManagerLock, and that same component is what
 * inject casts to FragmentComponent to reach singletonComponent.
 */
package nu.veldezo.event_core.feature.timeline;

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

import app.timeline.TimelineFragmentInjector;


import app.di5.FragmentComponent;

import app.config.SportFacebookConfig;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TimelineFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public boolean disableGetContextFallback;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_TimelineFragment() {
      // The layout resource given to Fragment's constructor is inflated by its default
      // onCreateView.
      super(R.layout.fragment_timeline);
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
      // A detached fragment with the fallback enabled yields null instead of the cached wrapper.
      if (super.getContext() == null && !this.disableGetContextFallback) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
      // inject does nothing if the Activity overload already ran for this attach.
      this.inject();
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

      // Fails when the existing wrapper belongs to a different activity than this attach; a first
      // attach has no wrapper yet and passes.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // Takes the host's inflater from getLayoutInflater(bundle), then clones it into a wrapper
      // bound to this fragment so inflated views can reach its component.
      LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component must implement TimelineFragmentInjector and FragmentComponent;
         // configBridge then receives provider1's value, cast to SportFacebookConfig.
         TimelineFragmentInjector timelineInjector = (TimelineFragmentInjector) this.generatedComponent();
         ((TimelineFragment) this).configBridge = (SportFacebookConfig) ((FragmentComponent) timelineInjector).singletonComponent.provider1.get();
      }

   }
}
