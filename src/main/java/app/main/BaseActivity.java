/*
 * Base for MainActivity that ties Hilt dependency injection into the activity lifecycle. The
 * constructor registers the variant 0 initializer, which reads the component this class creates
 * lazily through getComponentManager. onCreate fetches the SavedStateHandleHolder from that
 * manager and onDestroy clears it. ViewModels are created through Hilt's activity factory wrapped
 * around the default one.
 */
package app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import nu.veldezo.event_core.feature.main.MainActivity;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in getComponentManager hands a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        // Casts this to MainActivity, so any other subclass fails with ClassCastException during
        // construction.
        addOnContextAvailableListener(new ActivityInitializer((MainActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application does not manage components, the holder stays null and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public SavedStateHandleHolder viewModelHolder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder vh = this.viewModelHolder;
        if (vh != null) {
            vh.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
