/*
 * Builds object graphs on demand for a dependency-injection setup, with one ProviderFactory
 * instance per binding, selected by an integer id. Calling get() switches on that id and
 * constructs a new object each time. Dependencies come from three sources: the numbered providers
 * on the application-level component, the providers reached through the view-model component's
 * appComponent field, and that component's savedStateHandle. Analytics is always fetched from
 * provider4 and wrapped in a new SenderHolder or RoleSelectionTracker tagged with an integer. Ids
 * 0 to 68 map to concrete types, and any other id fails with an AssertionError.
 */
package app.di5;

import app.race.SelectedRaceViewModel;

import app.eventfilter.EventFilterViewModel;

import app.ranking.SenderHolder;

import app.eventlist.EventListViewModel;

import com.squareup.moshi.Moshi;

import app.ui.compose.TrackingViewModel;

import explore.ExploreViewModel;

import app.settings.AuthInterceptor;

import app.editprofile.ProfileEditViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.main.StartupViewModel;

import android.app.Application;

import participants.ui.FindParticipantsViewModel;

import app.timeline.EventViewModel;

import app.chart.CompareStateHolder;

import app.ranking.RankingViewModel;
import app.ranking.RankingViewModel2;

import app.repository.PushRepository;
import app.repository.UserDao;
import app.repository.GpsSessionRepository;
import app.repository.BillingLifecycleHolder;
import app.repository.RaceRepository;
import app.repository.LivePassingRepository;
import app.repository.RankingRepository;
import app.repository.SelfieRepository;
import app.repository.NotificationRepository;
import app.repository.SettingsRepository;
import app.repository.ShortcutRepository;
import app.repository.SponsorRepository;
import app.repository.TimelineRepository;
import app.repository.TimetableRepository;
import app.repository.ParticipantRepository;
import app.repository.WeatherRepository;
import app.repository.ProfileRepository;
import app.repository.EventRepository;
import app.repository.ContactInfoRepository;
import app.repository.CountryRepository;
import app.repository.EventFilterRepository;
import app.repository.ArticleRepository;

import app.tracking.MapViewModel;
import app.tracking.ParticipantViewModel;

import app.replay.ReplayViewModel;

import kg.Navigator;

import app.profile.setup.ProfileSetupStateHolder;
import app.profile.setup.ProfileSetupShareViewModel;
import app.profile.setup.ProfileSetupRoleViewModel;
import app.profile.setup.ProfileSetupViewModel;
import app.profile.setup.ProfileSetupGpsViewModel;
import app.profile.setup.ProfileSetupViewModel3;
import app.profile.setup.StartNumberViewModelBase;

import app.event.EventDetailViewModel;

import app.article.ArticleViewModel;

import app.countdown.SearchViewModel;

import app.contact.ContactViewModel;

import app.countrylist.CountryListViewModel;

import app.emailvalidation.EmailValidationViewModel;

import app.profile.ProfileViewModel;

import profile.ProfileQrViewModel;

import profile.startnumber.ProfileStartNumberViewModel;

import app.program.ProgramViewModel;

import app.replay2.ReplayStateHolder;

import saved.events.ui.SavedEventsViewModel;

import scanqr.ScanQrViewModel;

import app.paging.PagedViewModel;

import participants.ui.ParticipantsViewModel;


import selfie.action.SelfieActionViewModel;

import app.ui.selfie.SelfieViewModel;

import app.settings.appearance.AppearanceViewModel;

import app.settings.ui.FeatureFilterViewModel;

import app.pincode2.PinCodeViewModel;

import settings.Compressor;

import app.shareresult.EventOverviewViewModel;

import app.shortcut.ShortcutListViewModel;
import app.shortcut.ShortcutViewModel;

import adapters.SponsorListViewModel;

import app.timetable.ContactsRepository;

import map.LazyHolder;

import app.markers.MarkerStore;

import app.buffer.ByteBufferHolder;

import dagger.internal.Preconditions;

import app.usecase.UseCaseFactory;

import app.startup.StartupStateResolver;
import app.startup.LiveTrackingSyncHelper;
import app.startup.PassingSubmitter;

import app.config.SportFacebookConfig;

import analytics2.Analytics;

import app.eventfilter.RoleSelectionTracker;

import app.ranking2.FilterViewModel;

import app.purchase.InAppProductsViewModel;

import app.subscription.SubscribeViewModel;

import app.weather2.WeatherViewModel;

import app.weather.WeatherForecastViewModel;

import newsletter.NewsletterViewModel;

import app.notifications.NotificationsViewModel;

import app.onboarding.OnboardingAnonymousNameViewModel;

import app.marker.CalendarViewModel;

import app.compare.CompareToMyFavouritesViewModel;

import followers.FollowersViewModel;

import app.following.FollowingViewModel;

import participant.detail.ParticipantDetailViewModel;

import dagger.internal.Provider;

/**
 * Implements dagger.internal.Provider, so callers only see get() returning Object and must cast
 * the result to the type bound to providerId; a mismatched id and cast fails with
 * ClassCastException at the caller.
 */
public final class ProviderFactory implements Provider {
    /**
     * Source of the numbered providerN fields read directly in most cases, and of the module
     * passed to the Application and Context factories.
     */
    public final ApplicationComponent component;
    /**
     * Despite its name this is the view-model component, not a Provider; it supplies
     * savedStateHandle and the appComponent whose providers feed Analytics and the helper objects
     * in cases 18 and 19.
     */
    public final ViewModelComponentImpl provider;
    /**
     * Selects the branch in get(); it must be one of 0 to 68, and it never changes after
     * construction because the field is final.
     */
    public final int providerId;

    /**
     * Stores the arguments without checking them. A null component or provider surfaces as a
     * NullPointerException only when get() runs a case that dereferences it; ids 7, 29, 40, 52, 54
     * and 56 touch neither.
     */
    public ProviderFactory(ApplicationComponent component, ViewModelComponentImpl provider, int providerId) {
        this.component = component;
        this.provider = provider;
        this.providerId = providerId;
    }

    // Builds the instance bound to this provider id.
    @Override
    public final Object get() {
        // Copies the final fields into locals before the switch; behaviour is the same as reading
        // the fields in each branch.
        ViewModelComponentImpl provider = this.provider;
        ApplicationComponent component = this.component;
        int providerId = this.providerId;
        // Every branch returns a freshly constructed object, so two get() calls on the same id
        // give two distinct top-level instances. For example, id 6 reads component.provider30,
        // casts it to CountryRepository and returns a new CountryListViewModel on each call.
        switch (providerId) {
            case 0:
                // The integer passed next to Analytics is a per-consumer tag, here 10. Tags are
                // not unique across the file: SenderHolder and RoleSelectionTracker reuse the same
                // numbers, and RoleSelectionTracker 11 appears in cases 18, 44 and 64.
                return new ArticleViewModel(provider.savedStateHandle, (ArticleRepository) component.provider10.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 10));
            case 1:
                // Needs no repository, only the Analytics wrapper with tag 12.
                return new SearchViewModel(new SenderHolder((Analytics) provider.appComponent.provider4.get(), 12));
            case 2:
                // No injected dependencies; the ByteBufferHolder is created here with fixed
                // constructor values, so each CompareStateHolder gets its own buffer holder.
                return new CompareStateHolder(new ByteBufferHolder(11, (byte) 0));
            case 3:
                {
                    // The Application comes from the Hilt application-context module held by
                    // component.module, not from a numbered provider.
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module);
                    // Dagger's check throws NullPointerException if the module returned null,
                    // failing before the view model is built rather than inside its constructor.
                    Preconditions.checkNotNullFromProvides(application);
                    // This constructor takes savedStateHandle before the Application; case 58
                    // passes the Application first and case 68 puts savedStateHandle first, so
                    // each order follows its own constructor.
                    return new CompareToMyFavouritesViewModel(provider.savedStateHandle, application, (ParticipantRepository) component.provider16.get());
                }
            case 4:
                // Fully qualified because app.ranking.RankingViewModel is imported and used by
                // case 43; the two classes share a simple name but have different dependencies.
                return new app.chart.RankingViewModel(provider.savedStateHandle, (ProfileRepository) component.provider20.get(), (ParticipantRepository) component.provider16.get(), (RaceRepository) component.provider24.get(), (BillingLifecycleHolder) component.provider25.get());
            case 5:
                // Uses RoleSelectionTracker with tag 14 while case 36 uses SenderHolder with the
                // same 14; the wrapper type and the tag together select the analytics variant.
                return new ContactViewModel((ContactInfoRepository) component.provider28.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 14));
            case 6:
                return new CountryListViewModel((CountryRepository) component.provider30.get());
            case 7:
                // Built with no arguments; nothing from either component is read.
                return new EmailValidationViewModel();
            case 8:
                return new EventDetailViewModel((EventRepository) component.provider35.get(), (ParticipantRepository) component.provider16.get(), (RaceRepository) component.provider24.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 15));
            case 9:
                // Three different EventFilterViewModel classes exist: app.filter here, eventfilter
                // in case 10, and the imported app.eventfilter one in case 11. Editing a case
                // means checking which package it names.
                return new app.filter.EventFilterViewModel((EventFilterRepository) component.provider37.get());
            case 10:
                // Same two repositories as case 11 plus savedStateHandle, and no analytics
                // wrapper.
                return new eventfilter.EventFilterViewModel(provider.savedStateHandle, (EventRepository) component.provider35.get(), (EventFilterRepository) component.provider37.get());
            case 11:
                // The imported EventFilterViewModel; it receives a RoleSelectionTracker tagged 0.
                return new EventFilterViewModel((EventRepository) component.provider35.get(), (EventFilterRepository) component.provider37.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 0));
            case 12:
                return new EventListViewModel((EventRepository) component.provider35.get(), (ProfileRepository) component.provider20.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 1));
            case 13:
                // Reads seven repositories from component, including WeatherRepository from
                // provider49 and NotificationRepository from provider44. The SenderHolder tag 2 is
                // the last argument.
                return new ExploreViewModel((EventRepository) component.provider35.get(), (ContactInfoRepository) component.provider28.get(), (RaceRepository) component.provider24.get(), (ShortcutRepository) component.provider41.get(), (NotificationRepository) component.provider44.get(), (ProfileRepository) component.provider20.get(), (WeatherRepository) component.provider49.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 2));
            case 14:
                return new FindParticipantsViewModel((RaceRepository) component.provider24.get(), (ParticipantRepository) component.provider16.get(), (ProfileRepository) component.provider20.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 9));
            case 15:
                return new PinCodeViewModel((ParticipantRepository) component.provider16.get());
            case 16:
                // The only consumer of provider51, cast to UserDao.
                return new FollowersViewModel((UserDao) component.provider51.get());
            case 17:
                return new FollowingViewModel((ParticipantRepository) component.provider16.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 3));
            case 18:
                // Three PassingSubmitter instances are built from the same repositories and differ
                // only in the trailing 1, 2 and 0. The two LiveTrackingSyncHelper instances differ the
                // same way, with 1 and then 0. MapViewModel takes these by position, so reordering
                // these arguments changes which variant lands in which parameter.
                return new MapViewModel((ParticipantRepository) component.provider16.get(), (RaceRepository) component.provider24.get(), (GpsSessionRepository) component.provider53.get(), new PassingSubmitter((LivePassingRepository) provider.appComponent.provider58.get(), (GpsSessionRepository) provider.appComponent.provider53.get(), (ParticipantRepository) provider.appComponent.provider16.get(), (ProfileRepository) provider.appComponent.provider20.get(), 1), new PassingSubmitter((LivePassingRepository) provider.appComponent.provider58.get(), (GpsSessionRepository) provider.appComponent.provider53.get(), (ParticipantRepository) provider.appComponent.provider16.get(), (ProfileRepository) provider.appComponent.provider20.get(), 2), new PassingSubmitter((LivePassingRepository) provider.appComponent.provider58.get(), (GpsSessionRepository) provider.appComponent.provider53.get(), (ParticipantRepository) provider.appComponent.provider16.get(), (ProfileRepository) provider.appComponent.provider20.get(), 0), new LiveTrackingSyncHelper((GpsSessionRepository) provider.appComponent.provider53.get(), (ParticipantRepository) provider.appComponent.provider16.get(), 1), new LiveTrackingSyncHelper((GpsSessionRepository) provider.appComponent.provider53.get(), (ParticipantRepository) provider.appComponent.provider16.get(), 0), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 11));
            case 19:
                {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module);
                    Preconditions.checkNotNullFromProvides(application);
                    // Case 19 has the most dependencies in this factory. Besides its repositories
                    // it gets a fresh UseCaseFactory and StartupStateResolver, built from the
                    // providers reached through provider.appComponent. Constructor arguments are
                    // positional, so their order must match the StartupViewModel constructor
                    // exactly.
                    return new StartupViewModel(application, provider.savedStateHandle, (PushRepository) component.provider60.get(), (ProfileRepository) component.provider20.get(), (ParticipantRepository) component.provider16.get(), (EventRepository) component.provider35.get(), (NotificationRepository) component.provider44.get(), (SettingsRepository) component.provider62.get(), (GpsSessionRepository) component.provider53.get(), new UseCaseFactory((ProfileRepository) provider.appComponent.provider20.get(), (TimelineRepository) provider.appComponent.provider65.get(), (RaceRepository) provider.appComponent.provider24.get(), (ParticipantRepository) provider.appComponent.provider16.get(), (RankingRepository) provider.appComponent.provider70.get(), (NotificationRepository) provider.appComponent.provider44.get(), (ContactInfoRepository) provider.appComponent.provider28.get(), (SponsorRepository) provider.appComponent.provider73.get()), new StartupStateResolver((EventRepository) provider.appComponent.provider35.get(), (SportFacebookConfig) provider.appComponent.provider1.get()), (Moshi) component.provider0.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 4));
                }
            case 20:
                return new NewsletterViewModel(provider.savedStateHandle, (ProfileRepository) component.provider20.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 5));
            case 21:
                return new NotificationsViewModel((NotificationRepository) component.provider44.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 6));
            case 22:
                return new OnboardingAnonymousNameViewModel(provider.savedStateHandle, (SettingsRepository) component.provider62.get());
            case 23:
                return new CalendarViewModel((SettingsRepository) component.provider62.get());
            case 24:
                // A second MapViewModel from app.onboarding2, distinct from the app.tracking one
                // in case 18; it takes only a SenderHolder with tag 5.
                return new app.onboarding2.MapViewModel(new SenderHolder((Analytics) provider.appComponent.provider4.get(), 5));
            case 25:
                // The SenderHolder sits between the repositories rather than at the end, and a new
                // LazyHolder is created for each instance, as in case 64.
                return new ParticipantDetailViewModel(provider.savedStateHandle, (ProfileRepository) component.provider20.get(), (ParticipantRepository) component.provider16.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 6), (LivePassingRepository) component.provider58.get(), (RaceRepository) component.provider24.get(), new LazyHolder());
            case 26:
                return new ProfileQrViewModel((Moshi) component.provider0.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 13));
            case 27:
                return new ProfileSetupGpsViewModel(provider.savedStateHandle);
            case 28:
                return new ProfileSetupViewModel(provider.savedStateHandle, (ProfileRepository) component.provider20.get());
            case 29:
                // Takes no dependencies, so it has no access to savedStateHandle or repositories.
                return new ProfileSetupStateHolder();
            case 30:
                return new ProfileSetupShareViewModel(provider.savedStateHandle, (ProfileRepository) component.provider20.get());
            case 31:
                return new ProfileSetupRoleViewModel(new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 4));
            case 32:
                return new StartNumberViewModelBase(provider.savedStateHandle, (ProfileRepository) component.provider20.get());
            case 33:
                return new ProfileSetupViewModel3((ProfileRepository) component.provider20.get(), (SettingsRepository) component.provider62.get());
            case 34:
                return new ProfileStartNumberViewModel((ProfileRepository) component.provider20.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 13));
            case 35:
                return new ProfileViewModel((ProfileRepository) component.provider20.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 11));
            case 36:
                return new ProgramViewModel((RaceRepository) component.provider24.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 14));
            case 37:
                // Navigator is built here like the view models, from savedStateHandle and the
                // RaceRepository in provider24.
                return new Navigator(provider.savedStateHandle, (RaceRepository) component.provider24.get());
            case 38:
                // app.ixlavia.ParticipantsViewModel, not the imported
                // participants.ui.ParticipantsViewModel of case 48; this one also receives a
                // SenderHolder with tag 16.
                return new app.ixlavia.ParticipantsViewModel((ParticipantRepository) component.provider16.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 16));
            case 39:
                return new SelectedRaceViewModel(provider.savedStateHandle, (RaceRepository) component.provider24.get());
            case 40:
                return new ReplayStateHolder();
            case 41:
                // MarkerStore and ByteBufferHolder are constructed with fixed literal arguments
                // for each ReplayViewModel; the ByteBufferHolder arguments are the same as in case
                // 2.
                return new ReplayViewModel(provider.savedStateHandle, (ParticipantRepository) component.provider16.get(), (LivePassingRepository) component.provider58.get(), (RaceRepository) component.provider24.get(), new MarkerStore(28), new ByteBufferHolder(11, (byte) 0));
            case 42:
                return new FilterViewModel((RankingRepository) component.provider70.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 1));
            case 43:
                // The imported app.ranking.RankingViewModel, taking RaceRepository then
                // RankingRepository; case 49 passes the same pair in the opposite order to its own
                // constructor.
                return new RankingViewModel((RaceRepository) component.provider24.get(), (RankingRepository) component.provider70.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 0));
            case 44:
                // The Context comes from the Hilt module factory and is passed in directly; no
                // null check is applied here, unlike the Application in cases 3, 19, 58 and 68.
                return new TrackingViewModel(provider.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (ProfileRepository) component.provider20.get(), (ParticipantRepository) component.provider16.get(), (RaceRepository) component.provider24.get(), (WeatherRepository) component.provider49.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 11));
            case 45:
                return new SavedEventsViewModel((EventRepository) component.provider35.get());
            case 46:
                return new ScanQrViewModel((ParticipantRepository) component.provider16.get(), (Moshi) component.provider0.get());
            case 47:
                return new PagedViewModel((EventRepository) component.provider35.get());
            case 48:
                return new ParticipantsViewModel((ParticipantRepository) component.provider16.get());
            case 49:
                // RankingRepository comes first here, the reverse of case 43.
                return new RankingViewModel2((RankingRepository) component.provider70.get(), (RaceRepository) component.provider24.get());
            case 50:
                return new SelfieActionViewModel((SelfieRepository) component.provider75.get());
            case 51:
                return new SelfieViewModel((SelfieRepository) component.provider75.get(), (ParticipantRepository) component.provider16.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 2));
            case 52:
                return new AppearanceViewModel();
            case 53:
                return new ProfileEditViewModel((ProfileRepository) component.provider20.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 4));
            case 54:
                return new FeatureFilterViewModel();
            case 55:
                // app.pincode.PinCodeViewModel depends on ProfileRepository, while the imported
                // app.pincode2 variant in case 15 depends on ParticipantRepository.
                return new app.pincode.PinCodeViewModel((ProfileRepository) component.provider20.get());
            case 56:
                // Built with no arguments.
                return new Compressor();
            case 57:
                // An interceptor is created through the same switch as the view models, so each
                // get() for this id yields a new AuthInterceptor with its own SenderHolder tagged
                // 3.
                return new AuthInterceptor((ProfileRepository) component.provider20.get(), (SettingsRepository) component.provider62.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 3));
            case 58:
                {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module);
                    Preconditions.checkNotNullFromProvides(application);
                    // Takes no savedStateHandle; it gets the Application plus five repositories,
                    // ending with TimelineRepository from provider65.
                    return new EventOverviewViewModel(application, (ProfileRepository) component.provider20.get(), (ParticipantRepository) component.provider16.get(), (RaceRepository) component.provider24.get(), (EventRepository) component.provider35.get(), (TimelineRepository) component.provider65.get());
                }
            case 59:
                return new ShortcutListViewModel((ShortcutRepository) component.provider41.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 7));
            case 60:
                return new ShortcutViewModel(provider.savedStateHandle, (ShortcutRepository) component.provider41.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 7));
            case 61:
                return new SponsorListViewModel((SponsorRepository) component.provider73.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 8));
            case 62:
                return new EventViewModel(provider.savedStateHandle, (SportFacebookConfig) component.provider1.get(), (EventRepository) component.provider35.get(), (TimelineRepository) component.provider65.get(), (ParticipantRepository) component.provider16.get(), (NotificationRepository) component.provider44.get(), (ProfileRepository) component.provider20.get(), (SettingsRepository) component.provider62.get(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 10));
            case 63:
                // A repository type built per call rather than shared, combining the Context,
                // RaceRepository, TimetableRepository from provider78 and a SenderHolder tagged 8.
                return new ContactsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (RaceRepository) component.provider24.get(), (TimetableRepository) component.provider78.get(), new SenderHolder((Analytics) provider.appComponent.provider4.get(), 8));
            case 64:
                // Receives nine arguments in a fixed order: savedStateHandle, Context, five
                // repositories, a new LazyHolder and a RoleSelectionTracker tagged 11.
                return new ParticipantViewModel(provider.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (ProfileRepository) component.provider20.get(), (ParticipantRepository) component.provider16.get(), (RaceRepository) component.provider24.get(), (LivePassingRepository) component.provider58.get(), (WeatherRepository) component.provider49.get(), new LazyHolder(), new RoleSelectionTracker((Analytics) provider.appComponent.provider4.get(), 11));
            case 65:
                // Cases 4, 65 and 66 all read BillingLifecycleHolder from provider25.
                return new InAppProductsViewModel((BillingLifecycleHolder) component.provider25.get());
            case 66:
                return new SubscribeViewModel((BillingLifecycleHolder) component.provider25.get());
            case 67:
                return new WeatherViewModel(provider.savedStateHandle, (WeatherRepository) component.provider49.get());
            case 68:
                {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module);
                    Preconditions.checkNotNullFromProvides(application);
                    // The Application is checked the same way as in case 3, then passed between
                    // savedStateHandle and WeatherRepository.
                    return new WeatherForecastViewModel(provider.savedStateHandle, application, (WeatherRepository) component.provider49.get());
                }
            default:
                // Reached for any id outside 0 to 68; the AssertionError carries the bad id as its
                // message, so a factory created with, say, 69 fails only on its first get() call.
                throw new AssertionError(providerId);
        }
    }
}
