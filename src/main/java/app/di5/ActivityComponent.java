/*
 * Holds one activity-retained scope. It keeps the application component, creates a single retained
 * lifecycle on first use, and hands out builders for activity-level components. ActivityBuilder
 * receives both parent components and, once an Activity has been set, creates a SingletonComponent
 * from them. Every activity-level component built from the same instance therefore sees the same
 * retained lifecycle.
 */
package app.di5;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Activity-retained component: holds the application component and the provider of the retained
 * lifecycle.
 */
public final class ActivityComponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ApplicationComponent singletonComponent;
    public final ActivityComponent self;
    /**
     * DoubleCheck makes the first get() create the lifecycle, and every later call returns that
     * same object for as long as this component lives.
     */
    public final Provider provider;

    public ActivityComponent(final ApplicationComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.provider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder bound to this retained component; no builder is cached.
        return new ActivityBuilder(singletonComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The Provider is raw, so get() yields Object and the result must be cast here.
        return (ActivityRetainedLifecycle) provider.get();
    }

    /** Builds the activity component ({@link SingletonComponent}) for one activity. */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final ApplicationComponent singletonComponent;
        public final ActivityComponent activityRetainedComponent;
        public Activity activity;

        public ActivityBuilder(ApplicationComponent singletonComponent, ActivityComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            // A null activity fails here with an exception instead of slipping through to build().
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public SingletonComponent build() {
            // The activity only has to be set. It is not passed into the new component, which is
            // built from the two parent components alone.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new SingletonComponent(singletonComponent, activityRetainedComponent);
        }
    }
}
