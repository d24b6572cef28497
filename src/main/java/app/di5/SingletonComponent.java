/*
 * Activity-level component. It holds the application component and the activity-retained
 * ActivityComponent, supplies the view model key map and factory, and builds the fragment and view
 * model components beneath it. Fragment components receive this instance as their parent, while
 * view model components receive the retained ActivityComponent instead, so view models share the
 * retained scope rather than this activity instance. getHiltInternalFactoryFactory pairs a freshly
 * built key map with a fresh ViewModelBuilder on every call, and nothing is cached between calls.
 */
package app.di5;

import com.google.common.collect.ImmutableMap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;


import app.splash.SplashActivityComponent;


/**
 * Implements Hilt's activity component together with the main and splash activity component
 * interfaces, so a cast of one instance to any of them succeeds.
 */
public final class SingletonComponent
        implements dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        app.main.ActivityComponent,
        SplashActivityComponent {
    /**
     * The activity-retained parent, handed to every ViewModelBuilder this component creates.
     */
    public final ActivityComponent activityComponent;
    public final ApplicationComponent singletonComponent;
    public final SingletonComponent self;

    public SingletonComponent(final ApplicationComponent singletonComponent, final ActivityComponent activityComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Keys of all view models, by their class names
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size of 69 equals the number of put calls below; adding or removing a key
        // means changing 69 here and in the holder capacity.
        // Capacity 69 matches the entry count, so the builder is sized once for all keys.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(69);
        // Each key must be a distinct fully qualified class name, because Guava's build() throws
        // IllegalArgumentException on a duplicate key and a repeated put would make the first call
        // of this method fail. Names that share a simple name, such as the three
        // EventFilterViewModel keys in different packages, are still distinct keys.
        builder.put("app.article.ArticleViewModel", true);
        builder.put("app.countdown.SearchViewModel", true);
        builder.put("app.chart.CompareStateHolder", true);
        builder.put("app.compare.CompareToMyFavouritesViewModel", true);
        builder.put("app.chart.RankingViewModel", true);
        builder.put("app.contact.ContactViewModel", true);
        builder.put("app.countrylist.CountryListViewModel", true);
        builder.put("app.emailvalidation.EmailValidationViewModel", true);
        builder.put("app.event.EventDetailViewModel", true);
        builder.put("app.filter.EventFilterViewModel", true);
        builder.put("eventfilter.EventFilterViewModel", true);
        builder.put("app.eventfilter.EventFilterViewModel", true);
        builder.put("app.eventlist.EventListViewModel", true);
        builder.put("explore.ExploreViewModel", true);
        builder.put("participants.ui.FindParticipantsViewModel", true);
        builder.put("app.pincode2.PinCodeViewModel", true);
        builder.put("followers.FollowersViewModel", true);
        builder.put("app.following.FollowingViewModel", true);
        builder.put("app.tracking.MapViewModel", true);
        builder.put("app.main.StartupViewModel", true);
        builder.put("newsletter.NewsletterViewModel", true);
        builder.put("app.notifications.NotificationsViewModel", true);
        builder.put("app.onboarding.OnboardingAnonymousNameViewModel", true);
        builder.put("app.marker.CalendarViewModel", true);
        // Distinct from app.tracking.MapViewModel above because the package differs.
        builder.put("app.onboarding2.MapViewModel", true);
        builder.put("participant.detail.ParticipantDetailViewModel", true);
        builder.put("profile.ProfileQrViewModel", true);
        builder.put("app.profile.setup.ProfileSetupGpsViewModel", true);
        builder.put("app.profile.setup.ProfileSetupViewModel", true);
        builder.put("app.profile.setup.ProfileSetupStateHolder", true);
        builder.put("app.profile.setup.ProfileSetupShareViewModel", true);
        builder.put("app.profile.setup.ProfileSetupRoleViewModel", true);
        builder.put("app.profile.setup.StartNumberViewModelBase", true);
        builder.put("app.profile.setup.ProfileSetupViewModel3", true);
        builder.put("profile.startnumber.ProfileStartNumberViewModel", true);
        builder.put("app.profile.ProfileViewModel", true);
        builder.put("app.program.ProgramViewModel", true);
        builder.put("kg.Navigator", true);
        builder.put("app.ixlavia.ParticipantsViewModel", true);
        builder.put("app.race.SelectedRaceViewModel", true);
        builder.put("app.replay2.ReplayStateHolder", true);
        builder.put("app.replay.ReplayViewModel", true);
        builder.put("app.ranking2.FilterViewModel", true);
        builder.put("app.ranking.RankingViewModel", true);
        builder.put("app.ui.compose.TrackingViewModel", true);
        builder.put("saved.events.ui.SavedEventsViewModel", true);
        builder.put("scanqr.ScanQrViewModel", true);
        builder.put("app.paging.PagedViewModel", true);
        builder.put("participants.ui.ParticipantsViewModel", true);
        builder.put("app.ranking.RankingViewModel2", true);
        builder.put("selfie.action.SelfieActionViewModel", true);
        builder.put("app.ui.selfie.SelfieViewModel", true);
        builder.put("app.settings.appearance.AppearanceViewModel", true);
        builder.put("app.editprofile.ProfileEditViewModel", true);
        builder.put("app.settings.ui.FeatureFilterViewModel", true);
        builder.put("app.pincode.PinCodeViewModel", true);
        builder.put("settings.Compressor", true);
        builder.put("app.settings.AuthInterceptor", true);
        builder.put("app.shareresult.EventOverviewViewModel", true);
        builder.put("app.shortcut.ShortcutListViewModel", true);
        builder.put("app.shortcut.ShortcutViewModel", true);
        builder.put("adapters.SponsorListViewModel", true);
        builder.put("app.timeline.EventViewModel", true);
        builder.put("app.timetable.ContactsRepository", true);
        builder.put("app.tracking.ParticipantViewModel", true);
        builder.put("app.purchase.InAppProductsViewModel", true);
        builder.put("app.subscription.SubscribeViewModel", true);
        builder.put("app.weather2.WeatherViewModel", true);
        builder.put("app.weather.WeatherForecastViewModel", true);
        // Every value put above is true, so the map works as a set of names: a lookup returns true
        // for a listed class and null otherwise. Guava's map keeps the insertion order of the puts
        // when iterated.
        ImmutableMap<String, Boolean> map = builder.build();
        // LazyClassKeyMap exposes the string-keyed map under Class keys and looks an entry up by
        // the class's name, so the listed classes need not be loaded up front.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new key map and a new ViewModelBuilder on each call. The builder gets the
        // retained ActivityComponent, not this activity-level component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new ViewModelBuilder(singletonComponent, activityComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Also a new builder per call, with the same two parents as the one inside the factory.
        return new ViewModelBuilder(singletonComponent, activityComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes this instance as the fragment's activity-level parent, which is what
        // FragmentComponent delegates its view model factory requests to.
        return new FragmentBuilder(singletonComponent, this);
    }

    /** Builds the {@link ViewModelComponentImpl} of one view model. */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        public final ApplicationComponent singletonComponent;
        /**
         * The retained parent taken from the activity-level component; each view model component
         * built here is tied to it.
         */
        public final ActivityComponent activityRetainedComponent;
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelBuilder(ApplicationComponent singletonComponent, ActivityComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws here instead of reaching build().
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            // Both the saved-state handle and the lifecycle must be set before build(), or it
            // throws IllegalStateException. Only the handle is passed to the new component,
            // together with the two parents.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
        }
    }

    /** Builds the {@link FragmentComponent} of one fragment of this activity. */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public final ApplicationComponent singletonComponent;
        /**
         * The activity-level parent; FragmentComponent forwards its view model factory requests to
         * it.
         */
        public final SingletonComponent activityComponent;
        public Fragment fragment;

        public FragmentBuilder(ApplicationComponent singletonComponent, SingletonComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // The fragment must be set but is not passed on; the new FragmentComponent gets only
            // the two parents.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponent(singletonComponent, activityComponent);
        }
    }
}
