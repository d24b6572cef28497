/*
 * Connects a start-number-info bottom sheet to Hilt, sharing one context wrapper and one lazily
 * built component between getContext, attach and layout inflation. The layout resource goes to the
 * base class at construction. On attach, initializeComponentContext wraps the base context and
 * records whether the get-context fallback is disabled, then the injected flag lets the injection
 * step run once. generatedComponent supplies the component both for that step and, through
 * FragmentComponentManager, for the wrappers.
 */
package nu.veldezo.event_core.feature.start_number_info;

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

import app.binding2.StartNumberInfoInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_StartNumberInfoBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean disableGetContextFallback;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_StartNumberInfoBottomSheetFragment() {
      super(R.layout.fragment_start_number_info_bottom_sheet);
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
      // Returns null only when detached with the fallback enabled; otherwise componentContext is
      // returned, built first if it is still null.
      if (super.getContext() == null && !this.disableGetContextFallback) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public final void initializeComponentContext() {
      // The null test makes this idempotent, so both onAttach overloads and getContext can call it
      // in any order.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read from the base context at the moment the wrapper is built; later calls never
         // refresh it.
         this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory through Hilt so this fragment's Hilt ViewModels come from its
      // component, with the superclass factory kept as the underlying default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         StartNumberInfoInjector injector = (StartNumberInfoInjector) this.generatedComponent();
         // The cast throws ClassCastException unless this instance is a
         // StartNumberInfoBottomSheetFragment.
         StartNumberInfoBottomSheetFragment fragment = (StartNumberInfoBottomSheetFragment) this;
         // Nothing to inject; the component is only checked for null.
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      // Only an existing wrapper whose activity differs from the new one fails, so a first attach
      // or a re-attach to the same activity passes.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         StartNumberInfoInjector injector = (StartNumberInfoInjector) this.generatedComponent();
         StartNumberInfoBottomSheetFragment fragment = (StartNumberInfoBottomSheetFragment) this;
         // Nothing to inject; the component is only checked for null.
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
