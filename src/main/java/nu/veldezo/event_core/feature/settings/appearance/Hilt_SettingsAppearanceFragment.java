/*
 * Base class that connects the appearance settings fragment to Hilt, so that it gets a fragment
 * component, a context wrapped around that component and an inflater built on that context. Either
 * onAttach overload first builds the wrapped context through inject(). It then fetches the
 * component once, cast to SettingsAppearanceInjector, with the injected flag ensuring this happens
 * only once per instance. getContext, onGetLayoutInflater and the view-model factory all read the
 * same lazily built state, so none of them is usable before the fragment has attached.
 */
package nu.veldezo.event_core.feature.settings.appearance;

import appearance.SettingsAppearanceInjector;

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

public abstract class Hilt_SettingsAppearanceFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Set once inside the double-checked lock below and read outside it; volatile makes sure another
   * thread sees a fully constructed manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * The wrapped context built by inject(), despite its name; getContext hands this out instead of
   * the raw host context.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Both onAttach overloads can run for one attach, and this flag keeps the component lookup to a
   * single run.
   */
  public boolean injected = false;

  public Hilt_SettingsAppearanceFragment() {
    // Handing the layout id to Fragment lets its default onCreateView inflate this screen without
    // an override.
    super(R.layout.fragment_settings_appearance);
  }

  @Override
  public final Object generatedComponent() {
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
    // With no host context the fragment reports null rather than a stale wrapper, unless the
    // library flag cached by inject() disables that check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    // The clone inflates views with a context bound to this fragment, so views in the layout
    // resolve against the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (componentManager == null) {
      // Runs only once, after super.onAttach, so super.getContext() is the host context; the flag
      // is read at that same moment and never refreshed.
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
      SettingsAppearanceInjector _injector = (SettingsAppearanceInjector) generatedComponent();
      SettingsAppearanceFragment fragment = ((SettingsAppearanceFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, or when reattaching to the same
    // activity; a different activity fails the check.
    Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      SettingsAppearanceInjector _injector = (SettingsAppearanceInjector) generatedComponent();
      SettingsAppearanceFragment fragment = ((SettingsAppearanceFragment) this);
      _injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
