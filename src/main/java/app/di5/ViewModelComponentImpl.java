/*
 * Serves as the per-view-model dependency component. The constructor creates 69 ProviderFactory
 * objects, each bound to the application component, to this component and to its own index from 0
 * to 68. getHiltViewModelMap then publishes them under fully qualified class names. A lookup in
 * that map for a class returns the factory whose index matches the position of that name in the
 * builder. Putting the providers into the map calls none of them; a view model is produced only
 * when a returned provider's get is called. The assisted map is always empty.
 */
package app.di5;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

/**
 * The two map getters are the only methods defined here. Building each view model is left to the
 * ProviderFactory objects this component owns.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The same application component that every factory receives, and the first field set in the
     * constructor.
     */
    public final ApplicationComponent appComponent;
    /**
     * Assigned before any factory is built, so it is already set by the time a factory first
     * receives this.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * provider0 through provider68 differ only in the index each was built with. That index, not
     * the field name, decides what the factory produces, and it equals the number in the field
     * name.
     */
    public final ProviderFactory provider0;
    public final ProviderFactory provider1;
    public final ProviderFactory provider2;
    public final ProviderFactory provider3;
    public final ProviderFactory provider4;
    public final ProviderFactory provider5;
    public final ProviderFactory provider6;
    public final ProviderFactory provider7;
    public final ProviderFactory provider8;
    public final ProviderFactory provider9;
    public final ProviderFactory provider10;
    public final ProviderFactory provider11;
    public final ProviderFactory provider12;
    public final ProviderFactory provider13;
    public final ProviderFactory provider14;
    public final ProviderFactory provider15;
    public final ProviderFactory provider16;
    public final ProviderFactory provider17;
    public final ProviderFactory provider18;
    public final ProviderFactory provider19;
    public final ProviderFactory provider20;
    public final ProviderFactory provider21;
    public final ProviderFactory provider22;
    public final ProviderFactory provider23;
    public final ProviderFactory provider24;
    public final ProviderFactory provider25;
    public final ProviderFactory provider26;
    public final ProviderFactory provider27;
    public final ProviderFactory provider28;
    public final ProviderFactory provider29;
    public final ProviderFactory provider30;
    public final ProviderFactory provider31;
    public final ProviderFactory provider32;
    public final ProviderFactory provider33;
    public final ProviderFactory provider34;
    public final ProviderFactory provider35;
    public final ProviderFactory provider36;
    public final ProviderFactory provider37;
    public final ProviderFactory provider38;
    public final ProviderFactory provider39;
    public final ProviderFactory provider40;
    public final ProviderFactory provider41;
    public final ProviderFactory provider42;
    public final ProviderFactory provider43;
    public final ProviderFactory provider44;
    public final ProviderFactory provider45;
    public final ProviderFactory provider46;
    public final ProviderFactory provider47;
    public final ProviderFactory provider48;
    public final ProviderFactory provider49;
    public final ProviderFactory provider50;
    public final ProviderFactory provider51;
    public final ProviderFactory provider52;
    public final ProviderFactory provider53;
    public final ProviderFactory provider54;
    public final ProviderFactory provider55;
    public final ProviderFactory provider56;
    public final ProviderFactory provider57;
    public final ProviderFactory provider58;
    public final ProviderFactory provider59;
    public final ProviderFactory provider60;
    public final ProviderFactory provider61;
    public final ProviderFactory provider62;
    public final ProviderFactory provider63;
    public final ProviderFactory provider64;
    public final ProviderFactory provider65;
    public final ProviderFactory provider66;
    public final ProviderFactory provider67;
    public final ProviderFactory provider68;

    public ViewModelComponentImpl(ApplicationComponent applicationComponent, ActivityComponent activityComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = applicationComponent;
        this.savedStateHandle = savedStateHandle;

        // Passing this from the constructor hands each factory a component that is still being
        // filled in. While provider0 is built, provider0 to provider68 are all still null, and
        // each later field stays null until its own line runs.
        provider0 = new ProviderFactory( applicationComponent, this, 0 );
        // All 69 calls pass the same two component references, so the index argument is the only
        // thing that differs between the factories.
        provider1 = new ProviderFactory( applicationComponent, this, 1 );
        provider2 = new ProviderFactory( applicationComponent, this, 2 );
        provider3 = new ProviderFactory( applicationComponent, this, 3 );
        provider4 = new ProviderFactory( applicationComponent, this, 4 );
        provider5 = new ProviderFactory( applicationComponent, this, 5 );
        provider6 = new ProviderFactory( applicationComponent, this, 6 );
        provider7 = new ProviderFactory( applicationComponent, this, 7 );
        provider8 = new ProviderFactory( applicationComponent, this, 8 );
        provider9 = new ProviderFactory( applicationComponent, this, 9 );
        provider10 = new ProviderFactory( applicationComponent, this, 10 );
        provider11 = new ProviderFactory( applicationComponent, this, 11 );
        provider12 = new ProviderFactory( applicationComponent, this, 12 );
        provider13 = new ProviderFactory( applicationComponent, this, 13 );
        provider14 = new ProviderFactory( applicationComponent, this, 14 );
        provider15 = new ProviderFactory( applicationComponent, this, 15 );
        provider16 = new ProviderFactory( applicationComponent, this, 16 );
        provider17 = new ProviderFactory( applicationComponent, this, 17 );
        provider18 = new ProviderFactory( applicationComponent, this, 18 );
        provider19 = new ProviderFactory( applicationComponent, this, 19 );
        provider20 = new ProviderFactory( applicationComponent, this, 20 );
        provider21 = new ProviderFactory( applicationComponent, this, 21 );
        provider22 = new ProviderFactory( applicationComponent, this, 22 );
        provider23 = new ProviderFactory( applicationComponent, this, 23 );
        provider24 = new ProviderFactory( applicationComponent, this, 24 );
        provider25 = new ProviderFactory( applicationComponent, this, 25 );
        provider26 = new ProviderFactory( applicationComponent, this, 26 );
        provider27 = new ProviderFactory( applicationComponent, this, 27 );
        provider28 = new ProviderFactory( applicationComponent, this, 28 );
        provider29 = new ProviderFactory( applicationComponent, this, 29 );
        provider30 = new ProviderFactory( applicationComponent, this, 30 );
        provider31 = new ProviderFactory( applicationComponent, this, 31 );
        provider32 = new ProviderFactory( applicationComponent, this, 32 );
        provider33 = new ProviderFactory( applicationComponent, this, 33 );
        provider34 = new ProviderFactory( applicationComponent, this, 34 );
        provider35 = new ProviderFactory( applicationComponent, this, 35 );
        provider36 = new ProviderFactory( applicationComponent, this, 36 );
        provider37 = new ProviderFactory( applicationComponent, this, 37 );
        provider38 = new ProviderFactory( applicationComponent, this, 38 );
        provider39 = new ProviderFactory( applicationComponent, this, 39 );
        provider40 = new ProviderFactory( applicationComponent, this, 40 );
        provider41 = new ProviderFactory( applicationComponent, this, 41 );
        provider42 = new ProviderFactory( applicationComponent, this, 42 );
        provider43 = new ProviderFactory( applicationComponent, this, 43 );
        provider44 = new ProviderFactory( applicationComponent, this, 44 );
        provider45 = new ProviderFactory( applicationComponent, this, 45 );
        provider46 = new ProviderFactory( applicationComponent, this, 46 );
        provider47 = new ProviderFactory( applicationComponent, this, 47 );
        provider48 = new ProviderFactory( applicationComponent, this, 48 );
        provider49 = new ProviderFactory( applicationComponent, this, 49 );
        provider50 = new ProviderFactory( applicationComponent, this, 50 );
        provider51 = new ProviderFactory( applicationComponent, this, 51 );
        provider52 = new ProviderFactory( applicationComponent, this, 52 );
        provider53 = new ProviderFactory( applicationComponent, this, 53 );
        provider54 = new ProviderFactory( applicationComponent, this, 54 );
        provider55 = new ProviderFactory( applicationComponent, this, 55 );
        provider56 = new ProviderFactory( applicationComponent, this, 56 );
        provider57 = new ProviderFactory( applicationComponent, this, 57 );
        provider58 = new ProviderFactory( applicationComponent, this, 58 );
        provider59 = new ProviderFactory( applicationComponent, this, 59 );
        provider60 = new ProviderFactory( applicationComponent, this, 60 );
        provider61 = new ProviderFactory( applicationComponent, this, 61 );
        provider62 = new ProviderFactory( applicationComponent, this, 62 );
        provider63 = new ProviderFactory( applicationComponent, this, 63 );
        provider64 = new ProviderFactory( applicationComponent, this, 64 );
        provider65 = new ProviderFactory( applicationComponent, this, 65 );
        provider66 = new ProviderFactory( applicationComponent, this, 66 );
        provider67 = new ProviderFactory( applicationComponent, this, 67 );
        // Each index from 0 to 68 appears exactly once. The field built with index N is put at
        // position N in getHiltViewModelMap, so the field number, the factory index and the map
        // position all agree.
        provider68 = new ProviderFactory( applicationComponent, this, 68 );
    }

    /**
     * The providers of all view models, keyed by the class names that
     * {@link SingletonComponent#getViewModelKeys()} lists, in the same order.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size 69 equals the number of put calls below, so the builder needs no
        // regrowth. A wrong size would only affect allocation, not the resulting map.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(69);
        // Keys are class names written as strings rather than Class literals, so building the map
        // loads none of these classes.
        builder.put("app.article.ArticleViewModel", provider0);
        builder.put("app.countdown.SearchViewModel", provider1);
        // app.chart.RankingViewModel here and app.ranking.RankingViewModel at provider43 share a
        // simple name but are distinct keys, because the full package name is part of every key.
        builder.put("app.chart.CompareStateHolder", provider2);
        builder.put("app.compare.CompareToMyFavouritesViewModel", provider3);
        builder.put("app.chart.RankingViewModel", provider4);
        builder.put("app.contact.ContactViewModel", provider5);
        builder.put("app.countrylist.CountryListViewModel", provider6);
        builder.put("app.emailvalidation.EmailValidationViewModel", provider7);
        builder.put("app.event.EventDetailViewModel", provider8);
        // Three EventFilterViewModel names follow, in the packages app.filter, eventfilter and
        // app.eventfilter. They map to provider9, provider10 and provider11 and do not collide.
        builder.put("app.filter.EventFilterViewModel", provider9);
        builder.put("eventfilter.EventFilterViewModel", provider10);
        builder.put("app.eventfilter.EventFilterViewModel", provider11);
        builder.put("app.eventlist.EventListViewModel", provider12);
        builder.put("explore.ExploreViewModel", provider13);
        // participants.ui.FindParticipantsViewModel at provider14 is a different key from
        // participants.ui.ParticipantsViewModel at provider48, even though both names share the
        // package.
        builder.put("participants.ui.FindParticipantsViewModel", provider14);
        // app.pincode2.PinCodeViewModel is a different key from app.pincode.PinCodeViewModel,
        // which maps to provider55.
        builder.put("app.pincode2.PinCodeViewModel", provider15);
        builder.put("followers.FollowersViewModel", provider16);
        builder.put("app.following.FollowingViewModel", provider17);
        // app.tracking.MapViewModel maps to provider18 and app.onboarding2.MapViewModel to
        // provider24, and a lookup with either class gets only its own factory.
        builder.put("app.tracking.MapViewModel", provider18);
        builder.put("app.main.StartupViewModel", provider19);
        builder.put("newsletter.NewsletterViewModel", provider20);
        builder.put("app.notifications.NotificationsViewModel", provider21);
        builder.put("app.onboarding.OnboardingAnonymousNameViewModel", provider22);
        builder.put("app.marker.CalendarViewModel", provider23);
        builder.put("app.onboarding2.MapViewModel", provider24);
        builder.put("participant.detail.ParticipantDetailViewModel", provider25);
        builder.put("profile.ProfileQrViewModel", provider26);
        builder.put("app.profile.setup.ProfileSetupGpsViewModel", provider27);
        builder.put("app.profile.setup.ProfileSetupViewModel", provider28);
        builder.put("app.profile.setup.ProfileSetupStateHolder", provider29);
        builder.put("app.profile.setup.ProfileSetupShareViewModel", provider30);
        builder.put("app.profile.setup.ProfileSetupRoleViewModel", provider31);
        builder.put("app.profile.setup.StartNumberViewModelBase", provider32);
        builder.put("app.profile.setup.ProfileSetupViewModel3", provider33);
        builder.put("profile.startnumber.ProfileStartNumberViewModel", provider34);
        builder.put("app.profile.ProfileViewModel", provider35);
        builder.put("app.program.ProgramViewModel", provider36);
        // Some keys, such as kg.Navigator, do not end in ViewModel. The map treats every key alike
        // and returns the provider stored for it.
        builder.put("kg.Navigator", provider37);
        // app.ixlavia.ParticipantsViewModel at provider38 and
        // participants.ui.ParticipantsViewModel at provider48 are again separate keys.
        builder.put("app.ixlavia.ParticipantsViewModel", provider38);
        builder.put("app.race.SelectedRaceViewModel", provider39);
        builder.put("app.replay2.ReplayStateHolder", provider40);
        builder.put("app.replay.ReplayViewModel", provider41);
        builder.put("app.ranking2.FilterViewModel", provider42);
        builder.put("app.ranking.RankingViewModel", provider43);
        builder.put("app.ui.compose.TrackingViewModel", provider44);
        builder.put("saved.events.ui.SavedEventsViewModel", provider45);
        builder.put("scanqr.ScanQrViewModel", provider46);
        builder.put("app.paging.PagedViewModel", provider47);
        builder.put("participants.ui.ParticipantsViewModel", provider48);
        // RankingViewModel2 is its own key and does not replace app.ranking.RankingViewModel at
        // provider43.
        builder.put("app.ranking.RankingViewModel2", provider49);
        builder.put("selfie.action.SelfieActionViewModel", provider50);
        builder.put("app.ui.selfie.SelfieViewModel", provider51);
        builder.put("app.settings.appearance.AppearanceViewModel", provider52);
        builder.put("app.editprofile.ProfileEditViewModel", provider53);
        builder.put("app.settings.ui.FeatureFilterViewModel", provider54);
        builder.put("app.pincode.PinCodeViewModel", provider55);
        // Entries follow the same order as the factory indexes, so position N in this list holds
        // providerN; for example, settings.Compressor at position 56 gets provider56.
        builder.put("settings.Compressor", provider56);
        builder.put("app.settings.AuthInterceptor", provider57);
        builder.put("app.shareresult.EventOverviewViewModel", provider58);
        builder.put("app.shortcut.ShortcutListViewModel", provider59);
        builder.put("app.shortcut.ShortcutViewModel", provider60);
        builder.put("adapters.SponsorListViewModel", provider61);
        builder.put("app.timeline.EventViewModel", provider62);
        builder.put("app.timetable.ContactsRepository", provider63);
        builder.put("app.tracking.ParticipantViewModel", provider64);
        builder.put("app.purchase.InAppProductsViewModel", provider65);
        builder.put("app.subscription.SubscribeViewModel", provider66);
        builder.put("app.weather2.WeatherViewModel", provider67);
        builder.put("app.weather.WeatherForecastViewModel", provider68);
        // build throws IllegalArgumentException if any key was put twice, and all 69 names here
        // are distinct. LazyClassKeyMap.of then exposes the string-keyed map as one keyed by
        // Class, matching a class by its name when it is looked up.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * Always empty, so none of these entries is created through an assisted factory.
     * Collections.emptyMap is immutable, so callers cannot add entries to it.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
