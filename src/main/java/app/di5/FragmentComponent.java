/*
 * Per-fragment dependency component. It keeps the application component and the activity-level
 * component it was built from, and answers the view model factory request by asking that
 * activity-level component. It is created by SingletonComponent.FragmentBuilder once a Fragment
 * has been set, and that fragment is not stored here. The long list of implemented interfaces lets
 * the same object be cast to each of them. Its body adds only the factory method, so view models
 * reached from a fragment resolve through the activity-level and retained components rather than
 * anything held here.
 */
package app.di5;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import Vf.SettingsFeaturesInjector;
import Wf.SettingsPinCodeInjector;
import Xf.SettingsUnitsInjector;
import Zf.ShareResultMarker;
import aboutinjection.AboutBottomSheetFragmentInjector;
import adapters.SponsorListInjector;
import app.article.ArticleSheetInjector;
import app.binding2.StartNumberInfoInjector;
import app.chart.CompareFragmentComponent;
import app.compare.CompareToMyFavouritesFragmentComponent;
import app.contact.ContactFragmentInjector;
import app.editprofile.SettingsEditCallback;
import app.event.EventDetailComponent;
import app.eventfilter.EventsListComponent;
import app.eventlist.EventsOverviewItem;
import app.filter.EventFilterComponent;
import app.following.FollowingFragmentComponent;
import app.marker.ClassifierMarker;
import app.notifications.NotificationsFragmentInjector;
import app.onboarding.OnboardingStep;
import app.onboarding2.OnboardingNavigation;
import app.overlay2.ImageOverlayFragmentComponent;
import app.paging.SearchEventsFragmentComponent;
import app.pincode2.FollowPinCodeFragmentComponent;
import app.profile.ProfileMarker;
import app.profile.setup.ProfileSetupFragmentInjector;
import app.profile.setup.ProfileSetupGpsFragmentInjector;
import app.profile.setup.ProfileSetupImageFragmentInjector;
import app.profile.setup.ProfileSetupLiveTrackingFragmentInjector;
import app.profile.setup.ProfileSetupNotificationsFragmentInjector;
import app.profile.setup.ProfileSetupPrivacyFragmentInjector;
import app.profile.setup.ProfileSetupRoleFragmentInjector;
import app.profile.setup.ProfileSetupShareProfileFragmentInjector;
import app.program.ProgramBottomSheetFragmentInjector;
import app.ranking2.RankingFilterTarget;
import app.replay.RaceReplayFragmentComponent;
import app.racedetail.RaceDetailFragmentInjector;
import app.roles.ProfileRoleListener;
import app.selfie.profile.SelfieCreateProfileBottomSheetComponent;
import app.settings.SettingsFragmentComponent;
import app.shortcut.ShortcutDetailBottomSheetInjector;
import app.shortcut.ShortcutListInjector;
import app.timeline.TimelineFragmentInjector;
import app.timetable.TimetableInjector;
import app.ui.compose.RouteMapActionMarker;
import app.ui.participant.ParticipantDetailNavigator;
import app.ui.selfie.SelfieFragmentComponent;
import appearance.SettingsAppearanceInjector;
import articleinjection.FeaturedArticleFragmentInjector;
import articleinjection.GeneralArticleFragmentInjector;
import circuitbreaker.CircuitBreakerDialogFragment_GeneratedInjector;
import compare.CompareToTracxComponent;
import country.SettingsCountryInjector;
import countrylist.CountryListFragment_GeneratedInjector;
import dateofbirth.DateOfBirthInjector;
import editname.NameFragmentInjector;
import editpassword.PasswordFragmentInjector;
import editstartnumber.StartNumberFragmentInjector;
import email.EmailInjector;
import emailvalidation.EmailValidationFragment_GeneratedInjector;
import event.CompareToEventFragmentComponent;
import eventfilter.EventsFilterMapComponent;
import explore.ExploreFragmentComponent;
import faqarticle.FaqArticleBottomSheetFragment_GeneratedInjector;
import feature.compare.CompareToCategoryFragmentComponent;
import followers.FollowersFragmentComponent;
import gender.GenderFragmentInjector;
import ixlavia.IxlaViaDialogFragmentInjector;
import newsletter.NewsletterBottomSheetFragmentInjector;
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet_GeneratedInjector;
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet_GeneratedInjector;
import participant.detail.ParticipantDetailBottomSheetFragment_GeneratedInjector;
import participant.detail2.ParticipantDetailAfterFragment_GeneratedInjector;
import participantdetail.ParticipantDetailBeforeFragment_GeneratedInjector;
import participants.ui.ParticipantsFragmentInjector;
import participants.ui.SearchParticipantsFragment_GeneratedInjector;
import profile.AnonymousProfileComponent;
import profile.EventProfileComponent;
import profile.GlobalProfileComponent;
import profile.ProfileQrBottomSheetInjector;
import profilesetup.ProfileSetupStartNumberFragmentInjector;
import racelist.RaceListBottomSheetFragment_GeneratedInjector;
import ranking.RankingInfoBottomSheetFragment_GeneratedInjector;
import ranking.RankingListFragment_GeneratedInjector;
import ranking.SearchRankingFragment_GeneratedInjector;
import replay.GpsTrackingRequest;
import routemap.RouteMapFragment_GeneratedInjector;
import saved.events.ui.SavedEventsFragmentComponent;
import scanqr.ScanQrFragmentInjector;
import selfie.action.SelfieActionBottomSheetComponent;
import startnumber.ProfileStartNumberBottomSheetFragmentInjector;
import subscription.TracxPlusSubscribeComponent;
import trackinginjection.TrackingMapInjector;

/**
 * Besides the Hilt fragment component and its view model entry point, the class lists every
 * injector and component interface below. A cast of an instance to any listed type succeeds, and
 * removing a name from the list makes that cast fail with ClassCastException at run time. Any
 * abstract method those interfaces declare must be implemented in this body, which holds a single
 * override.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        RouteMapActionMarker,
        SettingsFeaturesInjector,
        SettingsPinCodeInjector,
        SettingsUnitsInjector,
        ShareResultMarker,
        AboutBottomSheetFragmentInjector,
        SponsorListInjector,
        ArticleSheetInjector,
        StartNumberInfoInjector,
        CompareFragmentComponent,
        CompareToMyFavouritesFragmentComponent,
        ContactFragmentInjector,
        SettingsEditCallback,
        EventDetailComponent,
        EventsListComponent,
        EventsOverviewItem,
        EventFilterComponent,
        FollowingFragmentComponent,
        ClassifierMarker,
        NotificationsFragmentInjector,
        OnboardingStep,
        OnboardingNavigation,
        ImageOverlayFragmentComponent,
        SearchEventsFragmentComponent,
        FollowPinCodeFragmentComponent,
        ProfileMarker,
        ProfileSetupFragmentInjector,
        ProfileSetupGpsFragmentInjector,
        ProfileSetupImageFragmentInjector,
        ProfileSetupLiveTrackingFragmentInjector,
        ProfileSetupNotificationsFragmentInjector,
        ProfileSetupPrivacyFragmentInjector,
        ProfileSetupRoleFragmentInjector,
        ProfileSetupShareProfileFragmentInjector,
        ProgramBottomSheetFragmentInjector,
        RankingFilterTarget,
        RaceReplayFragmentComponent,
        ProfileRoleListener,
        SelfieCreateProfileBottomSheetComponent,
        SettingsFragmentComponent,
        ShortcutDetailBottomSheetInjector,
        ShortcutListInjector,
        TimelineFragmentInjector,
        TimetableInjector,
        ParticipantDetailNavigator,
        SelfieFragmentComponent,
        SettingsAppearanceInjector,
        FeaturedArticleFragmentInjector,
        GeneralArticleFragmentInjector,
        CircuitBreakerDialogFragment_GeneratedInjector,
        CompareToTracxComponent,
        SettingsCountryInjector,
        CountryListFragment_GeneratedInjector,
        DateOfBirthInjector,
        NameFragmentInjector,
        PasswordFragmentInjector,
        StartNumberFragmentInjector,
        EmailInjector,
        EmailValidationFragment_GeneratedInjector,
        CompareToEventFragmentComponent,
        EventsFilterMapComponent,
        ExploreFragmentComponent,
        FaqArticleBottomSheetFragment_GeneratedInjector,
        CompareToCategoryFragmentComponent,
        FollowersFragmentComponent,
        GenderFragmentInjector,
        IxlaViaDialogFragmentInjector,
        NewsletterBottomSheetFragmentInjector,
        ParticipantDetailBottomSheetFragment_GeneratedInjector,
        ParticipantDetailAfterFragment_GeneratedInjector,
        ParticipantDetailBeforeFragment_GeneratedInjector,
        ParticipantsFragmentInjector,
        SearchParticipantsFragment_GeneratedInjector,
        AnonymousProfileComponent,
        EventProfileComponent,
        GlobalProfileComponent,
        ProfileQrBottomSheetInjector,
        ProfileSetupStartNumberFragmentInjector,
        RaceListBottomSheetFragment_GeneratedInjector,
        RaceDetailFragmentInjector,
        RankingInfoBottomSheetFragment_GeneratedInjector,
        RankingListFragment_GeneratedInjector,
        SearchRankingFragment_GeneratedInjector,
        GpsTrackingRequest,
        RouteMapFragment_GeneratedInjector,
        SavedEventsFragmentComponent,
        ScanQrFragmentInjector,
        SelfieActionBottomSheetComponent,
        ProfileStartNumberBottomSheetFragmentInjector,
        TracxPlusSubscribeComponent,
        TrackingMapInjector,
        WeatherForecastBottomSheet_GeneratedInjector,
        WeatherAlertDetailBottomSheet_GeneratedInjector {
    // The root ApplicationComponent this fragment component was built under.
    public final ApplicationComponent singletonComponent;
    // The activity-level component (type SingletonComponent) whose getHiltInternalFactoryFactory
    // supplies this fragment's view model factory.
    public final SingletonComponent activityComponent;

    // Both parents are stored as given, with no null check. On the path through
    // SingletonComponent.fragmentComponentBuilder, both come from the same activity-level
    // component: its own application parent and the component itself.
    public FragmentComponent(final ApplicationComponent singletonComponent, final SingletonComponent
            activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No state is kept here. Each call forwards to the activity-level component, which builds
        // a new factory from a freshly built key map of 69 view model names, so every call yields
        // a separate factory object. The view model builder inside that factory is tied to the
        // activity-retained ActivityComponent held by the activity-level component, not to this
        // fragment. A view model resolved from a fragment therefore draws on the same retained
        // scope as one resolved from its activity.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
