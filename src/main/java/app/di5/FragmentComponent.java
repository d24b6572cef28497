package app.di5;

import dagger.hilt.internal.GeneratedComponent;

import app.home.HomeFragmentInjector;

import app.article.ArticleDetailInjector;
import app.article.ArticleListInjector;
import app.article.ArticleSheetInjector;

import app.browser.BrowserFragmentInjector;

import app.contact.ContactFragmentInjector;

import app.dashboard.DashboardFragmentInjector;

import app.discover.DiscoverFragmentInjector;

import app.eventinfo.EventInfoFragmentInjector;

import app.event.EventDetailComponent;

import eventfilter.EventsFilterMapComponent;
import app.eventfilter.EventsListComponent;

import app.filter.EventFilterComponent;

import app.eventlist.EventsOverviewItem;

import app.paging.SearchEventsFragmentComponent;

import explore.ExploreFragmentComponent;

import followers.FollowersFragmentComponent;

import app.following.FollowingFragmentComponent;

import app.overlay2.ImageOverlayFragmentComponent;

import newsletter.NewsletterBottomSheetFragmentInjector;

import app.notifications.NotificationsFragmentInjector;

import app.marker.ClassifierMarker;

import app.onboarding.OnboardingStep;

import app.onboarding2.OnboardingNavigation;

import participant.detail.ParticipantDetailBottomSheetFragment_GeneratedInjector;

import participant.detail2.ParticipantDetailAfterFragment_GeneratedInjector;

import participantdetail.ParticipantDetailBeforeFragment_GeneratedInjector;

import app.ui.participant.ParticipantDetailNavigator;

import participants.ui.ParticipantsFragmentInjector;
import participants.ui.SearchParticipantsFragment_GeneratedInjector;

import app.pincode2.FollowPinCodeFragmentComponent;

import app.chart.CompareFragmentComponent;

import feature.compare.CompareToCategoryFragmentComponent;

import compareevent.CompareToEventFragmentComponent;

import app.compare.CompareToMyFavouritesFragmentComponent;

import app.replay.RaceReplayFragmentComponent;

import app.photos.PhotosFragmentInjector;

import app.poi.PoiFragmentInjector;

import app.subscription.SubscriptionFragmentInjector;

import app.profile.ProfileEditFragmentInjector;
import app.profile.ProfileEventsFragmentInjector;
import app.profile.ProfileFragmentInjector;
import app.profile.ProfileMarker;

import profile.ProfileQrBottomSheetInjector;

import app.profile.setup.ProfileSetupFragmentInjector;
import app.profile.setup.ProfileSetupGpsFragmentInjector;
import app.profile.setup.ProfileSetupImageFragmentInjector;
import app.profile.setup.ProfileSetupLiveTrackingFragmentInjector;
import app.profile.setup.ProfileSetupNotificationsFragmentInjector;
import app.profile.setup.ProfileSetupPrivacyFragmentInjector;
import app.profile.setup.ProfileSetupRoleFragmentInjector;
import app.profile.setup.ProfileSetupShareProfileFragmentInjector;
import app.profile.setup.ProfileSetupSummaryFragmentInjector;

import app.profilestats.ProfileStatsFragmentInjector;

import app.program.ProgramBottomSheetFragmentInjector;

import app.race.RaceFragmentInjector;

import app.racedetail.RaceDetailFragmentInjector;

import app.racelist.RaceListFragmentInjector;

import app.ranking.RankingDetailFragmentInjector;
import app.ranking.RankingFragmentInjector;
import app.ranking.RankingListFragmentInjector;

import app.ranking2.RankingFilterTarget;

import app.ui.compose.RouteMapActionMarker;

import saved.events.ui.SavedEventsFragmentComponent;

import app.ui.selfie.SelfieFragmentComponent;

import selfie.action.SelfieActionBottomSheetComponent;

import app.selfie.profile.SelfieCreateProfileBottomSheetComponent;

import app.settings.SettingsFragmentComponent;

import app.settings.account.SettingsAccountFragmentInjector;

import app.editprofile.SettingsEditCallback;

import app.settings.language.SettingsLanguageFragmentInjector;

import app.settings.legal.SettingsLegalFragmentInjector;

import app.settings.notifications.SettingsNotificationsFragmentInjector;

import app.settings.privacy.SettingsPrivacyFragmentInjector;

import app.settings.region.SettingsRegionFragmentInjector;

import app.settings.sharing.SettingsSharingFragmentInjector;

import app.roles.ProfileRoleListener;

import app.settings.theme.SettingsThemeFragmentInjector;

import app.settings.units.SettingsUnitsFragmentInjector;

import app.settings.visibility.SettingsVisibilityFragmentInjector;

import app.settings.support.SettingsSupportFragmentInjector;

import app.share.ShareFragmentInjector;

import app.social.SocialFeedFragmentInjector;
import app.social.SocialFragmentInjector;

import adapters.SponsorListInjector;

import app.binding2.StartNumberInfoInjector;

import app.timeline.TimelineFragmentInjector;

import app.timetable.TimetableInjector;

import app.tracking.TrackingFragmentInjector;

import app.tutorial.TutorialFragmentInjector;

import app.webview.WebViewFragmentInjector;

import app.widget.WidgetFragmentInjector;

/**
 * Fragment-level component; one object implements every listed fragment injector interface, so
 * adding a fragment means adding its interface here.
 */
public final class FragmentComponent implements Xa.b_2,
        GeneratedComponent,
        HomeFragmentInjector,
        ArticleListInjector,
        ArticleDetailInjector,
        ArticleSheetInjector,
        BrowserFragmentInjector,
        ContactFragmentInjector,
        DashboardFragmentInjector,
        DiscoverFragmentInjector,
        EventInfoFragmentInjector,
        EventDetailComponent,
        EventsFilterMapComponent,
        EventFilterComponent,
        EventsListComponent,
        EventsOverviewItem,
        SearchEventsFragmentComponent,
        ExploreFragmentComponent,
        FollowersFragmentComponent,
        FollowingFragmentComponent,
        ImageOverlayFragmentComponent,
        NewsletterBottomSheetFragmentInjector,
        NotificationsFragmentInjector,
        ClassifierMarker,
        OnboardingStep,
        OnboardingNavigation,
        ParticipantDetailBottomSheetFragment_GeneratedInjector,
        ParticipantDetailAfterFragment_GeneratedInjector,
        ParticipantDetailBeforeFragment_GeneratedInjector,
        ParticipantDetailNavigator,
        SearchParticipantsFragment_GeneratedInjector,
        ParticipantsFragmentInjector,
        FollowPinCodeFragmentComponent,
        CompareFragmentComponent,
        CompareToCategoryFragmentComponent,
        CompareToEventFragmentComponent,
        CompareToMyFavouritesFragmentComponent,
        RaceReplayFragmentComponent,
        PhotosFragmentInjector,
        PoiFragmentInjector,
        SubscriptionFragmentInjector,
        ProfileFragmentInjector,
        ProfileEditFragmentInjector,
        ProfileEventsFragmentInjector,
        ProfileMarker,
        ProfileQrBottomSheetInjector,
        ProfileSetupFragmentInjector,
        ProfileSetupGpsFragmentInjector,
        ProfileSetupImageFragmentInjector,
        ProfileSetupLiveTrackingFragmentInjector,
        ProfileSetupNotificationsFragmentInjector,
        ProfileSetupPrivacyFragmentInjector,
        ProfileSetupRoleFragmentInjector,
        ProfileSetupShareProfileFragmentInjector,
        ProfileSetupSummaryFragmentInjector,
        ProfileStatsFragmentInjector,
        ProgramBottomSheetFragmentInjector,
        RaceFragmentInjector,
        RaceDetailFragmentInjector,
        RaceListFragmentInjector,
        RankingFragmentInjector,
        RankingListFragmentInjector,
        RankingDetailFragmentInjector,
        RankingFilterTarget,
        RouteMapActionMarker,
        SavedEventsFragmentComponent,
        SelfieFragmentComponent,
        SelfieActionBottomSheetComponent,
        SelfieCreateProfileBottomSheetComponent,
        SettingsFragmentComponent,
        SettingsAccountFragmentInjector,
        SettingsEditCallback,
        SettingsLanguageFragmentInjector,
        SettingsLegalFragmentInjector,
        SettingsNotificationsFragmentInjector,
        SettingsPrivacyFragmentInjector,
        SettingsRegionFragmentInjector,
        SettingsSharingFragmentInjector,
        ProfileRoleListener,
        SettingsThemeFragmentInjector,
        SettingsUnitsFragmentInjector,
        SettingsVisibilityFragmentInjector,
        SettingsSupportFragmentInjector,
        ShareFragmentInjector,
        SocialFragmentInjector,
        SocialFeedFragmentInjector,
        SponsorListInjector,
        StartNumberInfoInjector,
        TimelineFragmentInjector,
        TimetableInjector,
        TrackingFragmentInjector,
        TutorialFragmentInjector,
        WebViewFragmentInjector,
        WidgetFragmentInjector {
    // Holds the application-wide component that this fragment component depends on.
    public final ApplicationComponent singletonComponent;
    // Despite its name, this field holds a SingletonComponent, not an ActivityComponent.
    public final SingletonComponent activityComponent;

    public FragmentComponent(final ApplicationComponent singletonComponent, final SingletonComponent
            activityComponent) {
        // Both parents are only stored here, with nothing resolved or checked, so a null passed in
        // goes unnoticed at this point.
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
