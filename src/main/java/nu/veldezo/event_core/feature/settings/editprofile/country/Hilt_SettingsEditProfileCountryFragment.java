/*
 * Base class that connects the country picker in edit-profile settings to Hilt. It gives the
 * fragment its layout and a fragment component created on first use, and routes context and
 * inflation through a wrapper bound to that component. On attach, inject() builds the wrapper from
 * the host context, and a single guarded step then reads the component as SettingsCountryInjector.
 * Every later getContext call, and every view inflated through onGetLayoutInflater, uses that same
 * wrapper, while view models go through Hilt's factory.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country;

import country.SettingsCountryInjector;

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

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileCountryFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Null until the first generatedComponent call; volatile is what makes the unsynchronised null
   * check safe to read.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Holds the wrapped context once inject() has run, and a non-null value also marks that inject()
   * already ran.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Starts false and is set before the lookup, so a lookup that throws is not retried on a later
   * attach.
   */
  public boolean injected = false;

  public Hilt_SettingsEditProfileCountryFragment() {
    super(R.layout.fragment_settings_edit_profile_country);
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized(componentLock) {
          if (component == null) {
            // Rechecked inside the lock because two threads can both pass the outer null check
            // before either one enters.
            component = new FragmentComponentManager(this);
          }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // The fix flag defaults to false, so before the first inject() a fragment with no host context
    // always gets null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that can find the fragment component, not
    // just the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both calls read super.getContext() directly, which skips the overridden getContext and so
      // cannot recurse into this method.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      SettingsCountryInjector _injector = (SettingsCountryInjector) generatedComponent();
      SettingsEditProfileCountryFragment fragment = ((SettingsEditProfileCountryFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper's activity must be the one now attaching; on the first attach the wrapper is
    // still null and the check passes.
    Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      SettingsCountryInjector _injector = (SettingsCountryInjector) generatedComponent();
      SettingsEditProfileCountryFragment fragment = ((SettingsEditProfileCountryFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the fragment's default factory, which handles any view model
    // Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
