/*
 * Base class that connects the email editor in profile settings to Hilt, giving it a layout and
 * its own fragment component. The component manager is created lazily under a lock, and inject()
 * builds a context wrapper from the host context the first time it runs. Attaching triggers
 * inject() and then a single lookup of the component as EmailInjector. After that, getContext,
 * inflated views and view-model creation all go through the wrapper or through Hilt's factory.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email;

import email.EmailInjector;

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

public abstract class Hilt_SettingsEditProfileEmailFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Safe to read without the lock because it is volatile and written only inside the
   * double-checked block.
   */
  public volatile FragmentComponentManager component;

  /**
   * A dedicated final lock object, so the lock's identity never changes while threads wait on it.
   */
  public final Object componentLock = new Object();

  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Both onAttach overloads check and set this flag before the lookup, so the lookup runs once
   * however many times attach is delivered.
   */
  public boolean injected = false;

  public Hilt_SettingsEditProfileEmailFragment() {
    super(R.layout.fragment_settings_edit_profile_email);
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized(componentLock) {
          if (component == null) {
            // Only the first caller to get the lock builds the manager; later callers find it
            // already set.
            component = new FragmentComponentManager(this);
          }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null is returned only while the host context is missing and the fix is on; in every other
    // case the shared wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper bound to this fragment, leaving the
    // original inflater unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (componentManager == null) {
      // The null check makes this idempotent, so getContext and both onAttach overloads can all
      // call it freely.
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      EmailInjector _injector = (EmailInjector) generatedComponent();
      SettingsEditProfileEmailFragment fragment = ((SettingsEditProfileEmailFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails fast when a fragment instance outlives its activity and attaches to a new one while
    // still holding the old wrapper.
    Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      EmailInjector _injector = (EmailInjector) generatedComponent();
      SettingsEditProfileEmailFragment fragment = ((SettingsEditProfileEmailFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models without Hilt bindings are created by the factory returned from super.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
