/*
 * Base class that connects the date-of-birth editor in profile settings to Hilt. It passes the
 * screen's layout to Fragment, keeps one fragment component created on demand, and exposes a
 * context wrapper built from the host context at attach. Either onAttach overload calls inject()
 * to build that wrapper, then looks up the component as DateOfBirthInjector, once only.
 * getContext, the inflater override and the view-model factory all rely on the wrapper and
 * component set up during attach.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth;

import dateofbirth.DateOfBirthInjector;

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

public abstract class Hilt_SettingsEditProfileDateOfBirthFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Accessed without the lock on the fast path; volatile stops a thread from seeing a manager that
   * is only partly constructed.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Built from the first attach context and kept afterwards; a later attach to a different
   * activity is rejected rather than allowed to replace it.
   */
  public ContextWrapper componentManager;

  /**
   * Cached by inject() from the host context; while false, getContext follows the host's attached
   * state.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SettingsEditProfileDateOfBirthFragment() {
    // This layout id is what Fragment's default onCreateView inflates for the date-of-birth
    // screen.
    super(R.layout.fragment_settings_edit_profile_date_of_birth);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking means only the first call synchronises; later calls read the volatile
    // field and return straight away.
    if (component == null) {
      synchronized(componentLock) {
          if (component == null) {
            component = new FragmentComponentManager(this);
          }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach or after detach, the host context is null, and this returns null rather than a
    // wrapper that would throw on first use.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    // The inflater Fragment would supply is wrapped so that the layout's views are built with the
    // fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The host context passed in here should be non-null, since the wrapper is created only once
      // and would stay empty for the fragment's lifetime.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      DateOfBirthInjector _injector = (DateOfBirthInjector) generatedComponent();
      SettingsEditProfileDateOfBirthFragment fragment = ((SettingsEditProfileDateOfBirthFragment) this);
      // The cast fails at this point if the fragment component does not implement
      // DateOfBirthInjector.
      _injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The Activity overload can follow the Context overload for the same attach, so the check
    // compares the activity instead of requiring a null wrapper.
    Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      DateOfBirthInjector _injector = (DateOfBirthInjector) generatedComponent();
      SettingsEditProfileDateOfBirthFragment fragment = ((SettingsEditProfileDateOfBirthFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
