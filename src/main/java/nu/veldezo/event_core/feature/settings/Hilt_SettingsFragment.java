/*
 * Provides Hilt support for the settings fragment and sets two of its fields from application-wide
 * singletons. The fragment component is built on first request, and the context is wrapped once
 * and shared by getContext and the layout inflater. Both onAttach overloads lead to
 * injectSettings, whose injected flag limits the field assignment to one run per instance. The
 * wrapper is kept across attaches, so reattaching to another activity fails a state check.
 */
package nu.veldezo.event_core.feature.settings;

import app.ranking.SenderHolder;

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

import app.ui.components.FeedbackPresenter;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di5.ApplicationComponent;
import app.di5.FragmentComponent;

import app.config.SportFacebookConfig;

import analytics2.Analytics;

import app.settings.SettingsFragmentComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SettingsFragment() {
        // Fragment's layout constructor means fragment_settings is inflated by the default
        // onCreateView.
        super(R.layout.fragment_settings);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first caller creates the FragmentComponentManager under componentLock, and the
        // volatile field then lets every later call return without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once contextReady has been set, the wrapper is returned even while Fragment's own
        // context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Assigned together with the wrapper, so contextReady true implies a usable
            // componentContext.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectSettings() {
        // Guards against the two attach paths: the first caller assigns the fields, and the other
        // returns at once without fetching new singletons.
        if (!this.injected) {
            this.injected = true;
            SettingsFragmentComponent component = (SettingsFragmentComponent) generatedComponent();
            SettingsFragment this_injectSettings = (SettingsFragment) this;
            // The fragment component is read as FragmentComponent to reach its singletonComponent,
            // which owns the application-scoped providers used below.
            ApplicationComponent applicationComponent = ((FragmentComponent) component).singletonComponent;
            // preferences gets a FeedbackPresenter built from the SportFacebookConfig that
            // provider1 supplies, and navigator gets a SenderHolder built from the Analytics in
            // provider4 and the value 3. Both are set only the first time the fragment attaches.
            this_injectSettings.preferences = new FeedbackPresenter((SportFacebookConfig) applicationComponent.provider1.get());
            this_injectSettings.navigator = new SenderHolder((Analytics) applicationComponent.provider4.get(), 3);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super reaches onAttach(Activity) when an activity hosts the fragment, so injectSettings
        // usually ran there and this call returns at its flag check.
        super.onAttach(context);
        ensureContextWrapper();
        injectSettings();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The fragment's inflater is cloned with the Hilt wrapper so that inflated views see the
        // component-backed context.
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A first attach has no wrapper and passes; a later attach passes only if the stored
        // wrapper resolves to this same activity, otherwise checkState throws
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectSettings();
    }
}
