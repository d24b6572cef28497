package app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.activity.ComponentActivity;
import app.builder.ViewModelComponentBuilder;
import app.classes.ClassReferences;
import app.di.ActivityRetainedComponent;
import app.di5.ApplicationComponent;
import app.di5.SingletonComponent;
import app.extras.Extras;
import app.extras.RequestExtras;
import app.holder.ViewModelHolder;
import app.managers.ActivityComponentManager;
import app.managers.RetainedComponentViewModel;
import app.provider.KeyedViewModelProvider;
import app.reflection.KotlinClass;
import app.viewmodel.ViewModelEntryPoint;
import app.viewmodel2.ViewModelFactory;
import app.viewmodel.ViewModelFactoryWithKeys;

import dagger.hilt.internal.GeneratedComponentManager;

import nu.veldezo.event_core.feature.main.MainActivity;

/**
 * Base activity that lazily creates its component manager and keeps retained view-model extras for
 * the activity's lifetime.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        // The cast makes every subclass that is not MainActivity fail with ClassCastException on
        // construction.
        addOnContextAvailableListener(new ActivityInitializer((MainActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint) dagger.hilt.EntryPoints.get(this, ViewModelEntryPoint.class);
        SingletonComponent injectedScope = (SingletonComponent) viewModelEntryPoint;
        dagger.internal.b_2 viewModelKeys = injectedScope.getViewModelKeys();
        ActivityRetainedComponent retainedComponent = injectedScope.activityComponent;
        ApplicationComponent applicationComponent = injectedScope.singletonComponent;
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(29, applicationComponent, retainedComponent);
        // Accessing getClass fails fast with NullPointerException if the default factory is null.
        defaultViewModelProviderFactory.getClass();
        return new ViewModelFactoryWithKeys(viewModelKeys, defaultViewModelProviderFactory, componentBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained view-model setup runs only when the application itself provides generated
        // components.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager holder = (ActivityComponentManager) getComponentManager().holder;
            ComponentActivity activity = holder.owner;
            ComponentActivity holderActivity = (ComponentActivity) holder.holder;
            ViewModelFactory factory = new ViewModelFactory(1, holderActivity);
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Extras creationExtras = activity.getDefaultViewModelCreationExtras();
            KeyedViewModelProvider provider = new KeyedViewModelProvider(viewModelStore, factory, creationExtras);
            KotlinClass modelClass = ClassReferences.getKotlinClass(RetainedComponentViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Kotlin gives no qualified name for local or anonymous classes, and without one there
            // is no default key.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key matches ViewModelProvider's default key, so this returns the same retained
            // instance across configuration changes.
            RetainedComponentViewModel retainedViewModel = (RetainedComponentViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.viewModelHolder = retainedViewModel.viewModelHolder;
            RequestExtras requestExtras = (RequestExtras) this.viewModelHolder.extras;
            // Extras are filled only when missing; already stored extras from an earlier instance
            // are kept.
            if (requestExtras == null) {
                this.viewModelHolder.extras = (RequestExtras) getDefaultViewModelCreationExtras();
                return;
            }
            return;
        }
    }

    public ViewModelHolder viewModelHolder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewModelHolder vh = this.viewModelHolder;
        if (vh != null) {
            // The extras are dropped so the holder no longer holds them after this activity is
            // destroyed.
            vh.extras = null;
        }
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * manager.
     */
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
