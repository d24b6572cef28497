/*
 * Base class that connects the edit-profile settings fragment to Hilt, supplying its layout, a
 * lazily created fragment component and a context wrapped around that component. Attaching builds
 * the wrapped context through inject() and then does a one-time lookup of the component as
 * SettingsEditCallback. getContext and onGetLayoutInflater hand out that wrapped context, and the
 * view-model factory defers to Hilt first. The shared fields are filled on attach, so callers that
 * reach them before attach get either null or a wrapper around a null context.
 */
package nu.veldezo.event_core.feature.settings.editprofile;

import app.editprofile.SettingsEditCallback;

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

public abstract class Hilt_SettingsEditProfileFragment extends Fragment implements GeneratedComponentManager {
  /**
   * volatile so the double-checked lock in generatedComponent publishes a fully built manager to
   * threads that skip the lock.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Guards the cast-and-lookup step; without it, the Activity overload running after the Context
   * overload would repeat it.
   */
  public boolean injected = false;

  public Hilt_SettingsEditProfileFragment() {
    super(R.layout.fragment_settings_edit_profile);
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized(componentLock) {
          if (component == null) {
            // A second caller that waited on the lock sees the manager already set and creates
            // nothing, so each fragment owns exactly one manager.
            component = new FragmentComponentManager(this);
          }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null once detached when the fix is enabled; if the fix is disabled, inject() is a
    // no-op and the wrapper from the last attach comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    // The inflater is cloned rather than changed in place, so the host's inflater keeps its own
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (componentManager == null) {
      // Must not run before attach, because the wrapper is made from super.getContext() and is
      // never rebuilt afterwards.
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
      SettingsEditCallback _injector = (SettingsEditCallback) generatedComponent();
      SettingsEditProfileFragment fragment = ((SettingsEditProfileFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a new activity would keep a wrapper around the old one, so
    // that mismatch is rejected here.
    Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      SettingsEditCallback _injector = (SettingsEditCallback) generatedComponent();
      SettingsEditProfileFragment fragment = ((SettingsEditProfileFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The wrapping factory is tried first, and view models it does not provide fall through to the
    // fragment's standard factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
