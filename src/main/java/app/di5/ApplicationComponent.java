/*
 * Root dependency graph of the application. The constructor registers seventy-nine memoized
 * providers, each built from this component and its own switch index. The component also hands out
 * builders for the activity-retained and service components. RetainedComponentBuilder creates an
 * ActivityComponent and ServiceBuilder creates a ServiceComponent, and both keep this instance as
 * their parent, so values held by these providers are shared by every child component. No value is
 * created while the constructor runs; a provider makes its value on its first get().
 */
package app.di5;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import android.app.Service;

import com.google.common.collect.ImmutableSet;

import java.util.Set;


/**
 * Because one object implements every listed interface, a cast of this instance to any of them
 * succeeds. Dropping an interface from the list makes such a cast fail at run time.
 */
public final class ApplicationComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent,
        GeneratedComponent, ApplicationInjector {
    /**
     * The context module given at construction. It is assigned before the providers, so it is in
     * place by the time any of them is first asked for a value.
     */
    public final ApplicationContextModule module;
    /**
     * The number in a field name is not its switch index. For example, provider5 is built with
     * index 8 and provider10 with index 5, so look up the index in the constructor before relying
     * on a field.
     */
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider45;
    public final Provider provider46;
    public final Provider provider47;
    public final Provider provider48;
    public final Provider provider49;
    public final Provider provider50;
    public final Provider provider51;
    public final Provider provider52;
    public final Provider provider53;
    public final Provider provider54;
    public final Provider provider55;
    public final Provider provider56;
    public final Provider provider57;
    public final Provider provider58;
    public final Provider provider59;
    public final Provider provider60;
    public final Provider provider61;
    public final Provider provider62;
    public final Provider provider63;
    public final Provider provider64;
    public final Provider provider65;
    public final Provider provider66;
    public final Provider provider67;
    public final Provider provider68;
    public final Provider provider69;
    public final Provider provider70;
    public final Provider provider71;
    public final Provider provider72;
    public final Provider provider73;
    public final Provider provider74;
    public final Provider provider75;
    public final Provider provider76;
    public final Provider provider77;
    public final Provider provider78;
    public final ApplicationComponent self;

    /**
     * DoubleCheck does not call its delegate until get(), so no dependency is created while this
     * constructor runs.
     */
    public ApplicationComponent(final ApplicationContextModule module) {
        this.self = this;
        this.module = module;
        // Every provider is a SwitchingProvider wrapped by DoubleCheck.provider, so each index is
        // built once and then shared.
        this.provider0 = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.provider4 = DoubleCheck.provider(new SwitchingProvider(this, 4));
        // First field whose index differs from its number: provider5 gets index 8, while index 5
        // goes to provider10 further down.
        this.provider5 = DoubleCheck.provider(new SwitchingProvider(this, 8));
        this.provider6 = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.provider7 = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.provider8 = DoubleCheck.provider(new SwitchingProvider(this, 10));
        this.provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9));
        // Index 5 lands here. Counting every assignment, each of indices 0 to 78 appears exactly
        // once across provider0 to provider78, so no index is shared between two fields.
        this.provider10 = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.provider11 = DoubleCheck.provider(new SwitchingProvider(this, 12));
        this.provider12 = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.provider13 = DoubleCheck.provider(new SwitchingProvider(this, 14));
        this.provider14 = DoubleCheck.provider(new SwitchingProvider(this, 15));
        this.provider15 = DoubleCheck.provider(new SwitchingProvider(this, 16));
        // Since nothing is built here, the order of these assignments has no effect on when values
        // are created; only which index each field receives matters.
        this.provider16 = DoubleCheck.provider(new SwitchingProvider(this, 11));
        this.provider17 = DoubleCheck.provider(new SwitchingProvider(this, 18));
        this.provider18 = DoubleCheck.provider(new SwitchingProvider(this, 19));
        this.provider19 = DoubleCheck.provider(new SwitchingProvider(this, 20));
        // provider20 receives index 17, closing the group of indices 17 to 20 held by provider17
        // to provider20.
        this.provider20 = DoubleCheck.provider(new SwitchingProvider(this, 17));
        this.provider21 = DoubleCheck.provider(new SwitchingProvider(this, 22));
        this.provider22 = DoubleCheck.provider(new SwitchingProvider(this, 23));
        // Indices 22 to 24 fill provider21 to provider23, and index 21 follows in provider24, so
        // fields 21 to 24 together cover indices 21 to 24.
        this.provider23 = DoubleCheck.provider(new SwitchingProvider(this, 24));
        // From here up to provider48, indices 21 to 49 in their shuffled order.
        this.provider24 = DoubleCheck.provider(new SwitchingProvider(this, 21));
        // Index 25 in provider25 is one of the few cases where field number and index match. The
        // others are provider0 to provider4, provider9 and provider57.
        this.provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25));
        this.provider26 = DoubleCheck.provider(new SwitchingProvider(this, 27));
        this.provider27 = DoubleCheck.provider(new SwitchingProvider(this, 28));
        this.provider28 = DoubleCheck.provider(new SwitchingProvider(this, 26));
        this.provider29 = DoubleCheck.provider(new SwitchingProvider(this, 30));
        this.provider30 = DoubleCheck.provider(new SwitchingProvider(this, 29));
        this.provider31 = DoubleCheck.provider(new SwitchingProvider(this, 32));
        this.provider32 = DoubleCheck.provider(new SwitchingProvider(this, 33));
        this.provider33 = DoubleCheck.provider(new SwitchingProvider(this, 34));
        this.provider34 = DoubleCheck.provider(new SwitchingProvider(this, 35));
        this.provider35 = DoubleCheck.provider(new SwitchingProvider(this, 31));
        this.provider36 = DoubleCheck.provider(new SwitchingProvider(this, 37));
        this.provider37 = DoubleCheck.provider(new SwitchingProvider(this, 36));
        this.provider38 = DoubleCheck.provider(new SwitchingProvider(this, 39));
        this.provider39 = DoubleCheck.provider(new SwitchingProvider(this, 40));
        this.provider40 = DoubleCheck.provider(new SwitchingProvider(this, 41));
        this.provider41 = DoubleCheck.provider(new SwitchingProvider(this, 38));
        this.provider42 = DoubleCheck.provider(new SwitchingProvider(this, 43));
        this.provider43 = DoubleCheck.provider(new SwitchingProvider(this, 44));
        this.provider44 = DoubleCheck.provider(new SwitchingProvider(this, 42));
        // Indices 48 down to 46 run backwards through provider45 to provider47, and index 49 then
        // goes to provider48.
        this.provider45 = DoubleCheck.provider(new SwitchingProvider(this, 48));
        this.provider46 = DoubleCheck.provider(new SwitchingProvider(this, 47));
        this.provider47 = DoubleCheck.provider(new SwitchingProvider(this, 46));
        this.provider48 = DoubleCheck.provider(new SwitchingProvider(this, 49));
        // From here, starting with index 45, which is out of sequence with the indices around it.
        this.provider49 = DoubleCheck.provider(new SwitchingProvider(this, 45));
        // This pair is swapped: provider50 takes index 51 and provider51 takes index 50.
        this.provider50 = DoubleCheck.provider(new SwitchingProvider(this, 51));
        this.provider51 = DoubleCheck.provider(new SwitchingProvider(this, 50));
        this.provider52 = DoubleCheck.provider(new SwitchingProvider(this, 53));
        this.provider53 = DoubleCheck.provider(new SwitchingProvider(this, 52));
        this.provider54 = DoubleCheck.provider(new SwitchingProvider(this, 55));
        this.provider55 = DoubleCheck.provider(new SwitchingProvider(this, 56));
        this.provider56 = DoubleCheck.provider(new SwitchingProvider(this, 58));
        this.provider57 = DoubleCheck.provider(new SwitchingProvider(this, 57));
        // Index 54 is held back until provider58, after indices 55 to 58 have filled provider54 to
        // provider57.
        this.provider58 = DoubleCheck.provider(new SwitchingProvider(this, 54));
        this.provider59 = DoubleCheck.provider(new SwitchingProvider(this, 60));
        this.provider60 = DoubleCheck.provider(new SwitchingProvider(this, 59));
        this.provider61 = DoubleCheck.provider(new SwitchingProvider(this, 62));
        this.provider62 = DoubleCheck.provider(new SwitchingProvider(this, 61));
        this.provider63 = DoubleCheck.provider(new SwitchingProvider(this, 64));
        this.provider64 = DoubleCheck.provider(new SwitchingProvider(this, 65));
        this.provider65 = DoubleCheck.provider(new SwitchingProvider(this, 63));
        this.provider66 = DoubleCheck.provider(new SwitchingProvider(this, 67));
        this.provider67 = DoubleCheck.provider(new SwitchingProvider(this, 68));
        this.provider68 = DoubleCheck.provider(new SwitchingProvider(this, 69));
        this.provider69 = DoubleCheck.provider(new SwitchingProvider(this, 70));
        // Index 66 closes the run 66 to 70, after indices 67 to 70 have filled provider66 to
        // provider69.
        this.provider70 = DoubleCheck.provider(new SwitchingProvider(this, 66));
        this.provider71 = DoubleCheck.provider(new SwitchingProvider(this, 72));
        this.provider72 = DoubleCheck.provider(new SwitchingProvider(this, 73));
        // provider73 takes index 71, ending the group of indices 71 to 73.
        this.provider73 = DoubleCheck.provider(new SwitchingProvider(this, 71));
        // The last five providers, for indices 74 to 78.
        this.provider74 = DoubleCheck.provider(new SwitchingProvider(this, 75));
        // provider74 and provider75 swap indices 75 and 74.
        this.provider75 = DoubleCheck.provider(new SwitchingProvider(this, 74));
        this.provider76 = DoubleCheck.provider(new SwitchingProvider(this, 77));
        this.provider77 = DoubleCheck.provider(new SwitchingProvider(this, 78));
        // provider78 gets index 76, while index 78 itself sits in provider77.
        this.provider78 = DoubleCheck.provider(new SwitchingProvider(this, 76));
    }

    /**
     * Returns a new empty immutable set on each call, so this component contributes no flag value
     * to the fragment getContext setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a fresh builder. Every ActivityComponent it builds shares this component
        // as its parent but has its own retained-lifecycle provider.
        return new RetainedComponentBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call makes a fresh builder that holds this component.
        return new ServiceBuilder(this);
    }

    /** Builds the activity-retained component ({@link ActivityComponent}) over this component. */
    public static final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
        /**
         * The parent for every ActivityComponent this builder creates; calling build() again
         * returns another new component.
         */
        public final ApplicationComponent singletonComponent;
        public SavedStateHandleHolder savedStateHandleHolder;

        public RetainedComponentBuilder(ApplicationComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Unlike the other setters, this one does not null-check its argument, so a null
            // holder is only caught in build().
            this.savedStateHandleHolder = savedStateHandleHolder;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // The holder must be set, but only the parent component is handed to the new
            // ActivityComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityComponent(singletonComponent);
        }
    }

    /** Builds the {@link ServiceComponent} over this component. */
    public static final class ServiceBuilder implements ServiceComponentBuilder {
        public final ApplicationComponent singletonComponent;
        public Service service;

        public ServiceBuilder(ApplicationComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceBuilder service(Service service) {
            // A null service is rejected at once with an exception.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // The service must be set; the new ServiceComponent receives only the parent
            // component.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponent(singletonComponent);
        }
    }
}
