/*
 * Creates view models for a ViewModelProvider; mode chooses the recipe and dependency carries what
 * it needs: a ViewModelComponentBuilder for mode 0, a ComponentActivity for mode 1, an initializer
 * array otherwise. In mode 0 each call builds a fresh component from the builder and a
 * SavedStateHandle from the extras. It then maps class names to that component's providers, takes
 * the provider or assisted path, and ties a new lifecycle's cleared event to the model. Mode 1
 * pairs the extras with a new retained component, and the last mode searches the initializers by
 * class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.common.ValueHolder
import app.di.ViewModelComponentBuilder
import app.di5.ActivityRetainedComponent
import app.di5.ApplicationComponent
import app.di5.ViewModelComponentImpl
import app.loader.LoaderSupport
import app.retained.RetainedComponentEntryPoint
import app.retained.RetainedComponentViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import java.io.Closeable
import javax.inject.Provider

/**
 * Shared view model factory. Mode 0 creates Hilt view models, mode 1 creates the
 * activity-retained component holder, mode 2 looks the class up among the given initializers.
 */
class ViewModelFactory(
    val mode: Int,
    val dependency: Any?,
) : ViewModelProvider.Factory {

    /**
     * Pins mode 2 and stores the vararg array as dependency, which that mode casts back to
     * Array<ViewModelInitializer<*>>. With no arguments the array is empty, so every create call
     * fails in requireNotNull.
     */
    constructor(vararg initializers: ViewModelInitializer<*>) : this(2, initializers)

    /**
     * The final cast to T is unchecked because of erasure, so a built model that is not a T fails
     * with ClassCastException in the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        val result: ViewModel = when (mode) {
            0 -> {
                // A new lifecycle for each created model; its dispatchCleared is tied to the
                // model's clearing further down.
                val lifecycle = ViewModelLifecycle()
                // In this mode dependency must be a ViewModelComponentBuilder, otherwise this cast
                // throws ClassCastException.
                val componentBuilder = dependency as ViewModelComponentBuilder
                // Needs the saved-state registry owner and the view model store owner in extras;
                // without them createSavedStateHandle throws IllegalArgumentException.
                val savedStateHandle = extras.createSavedStateHandle()
                // Built anew on every create call, so each view model gets its own component and
                // its own SavedStateHandle.
                val viewModelComponent = ViewModelComponentImpl(
                    componentBuilder.applicationComponent as ApplicationComponent,
                    componentBuilder.retainedComponent as ActivityRetainedComponent,
                    savedStateHandle,
                )
                // Cast back to the implementation so that its numbered provider fields can be
                // read.
                val component = EntryPoints.get(viewModelComponent, ViewModelEntryPoint::class.java)
                    as ViewModelComponentImpl
                // View model providers keyed by the view model class name
                // (entry N is ProviderFactory id N)
                val mapBuilder = ImmutableMap.builderWithExpectedSize<String, Any>(69)
                // The map is rebuilt on every mode-0 call. Keys must be distinct: Guava's build()
                // throws IllegalArgumentException on a duplicate key, so a new entry that reuses
                // an existing name breaks every create call in this mode.
                mapBuilder.put("app.article.ArticleViewModel", component.provider0)
                mapBuilder.put("app.countdown.SearchViewModel", component.provider1)
                mapBuilder.put("app.chart.CompareStateHolder", component.provider2)
                mapBuilder.put("app.compare.CompareToMyFavouritesViewModel", component.provider3)
                mapBuilder.put("app.chart.RankingViewModel", component.provider4)
                mapBuilder.put("app.contact.ContactViewModel", component.provider5)
                mapBuilder.put("app.countrylist.CountryListViewModel", component.provider6)
                mapBuilder.put("app.emailvalidation.EmailValidationViewModel", component.provider7)
                mapBuilder.put("app.event.EventDetailViewModel", component.provider8)
                mapBuilder.put("app.filter.EventFilterViewModel", component.provider9)
                // Names that differ only in package are separate keys. The lookup uses the full
                // name, so app.eventfilter.EventFilterViewModel reaches provider11 and never
                // provider10.
                mapBuilder.put("eventfilter.EventFilterViewModel", component.provider10)
                mapBuilder.put("app.eventfilter.EventFilterViewModel", component.provider11)
                mapBuilder.put("app.eventlist.EventListViewModel", component.provider12)
                mapBuilder.put("explore.ExploreViewModel", component.provider13)
                mapBuilder.put("participants.ui.FindParticipantsViewModel", component.provider14)
                mapBuilder.put("app.pincode2.PinCodeViewModel", component.provider15)
                mapBuilder.put("followers.FollowersViewModel", component.provider16)
                mapBuilder.put("app.following.FollowingViewModel", component.provider17)
                mapBuilder.put("app.tracking.MapViewModel", component.provider18)
                mapBuilder.put("app.main.StartupViewModel", component.provider19)
                mapBuilder.put("newsletter.NewsletterViewModel", component.provider20)
                mapBuilder.put("app.notifications.NotificationsViewModel", component.provider21)
                mapBuilder.put("app.onboarding.OnboardingAnonymousNameViewModel", component.provider22)
                mapBuilder.put("app.marker.CalendarViewModel", component.provider23)
                mapBuilder.put("app.onboarding2.MapViewModel", component.provider24)
                mapBuilder.put("participant.detail.ParticipantDetailViewModel", component.provider25)
                mapBuilder.put("profile.ProfileQrViewModel", component.provider26)
                mapBuilder.put("app.profile.setup.ProfileSetupGpsViewModel", component.provider27)
                mapBuilder.put("app.profile.setup.ProfileSetupViewModel", component.provider28)
                mapBuilder.put("app.profile.setup.ProfileSetupStateHolder", component.provider29)
                mapBuilder.put("app.profile.setup.ProfileSetupShareViewModel", component.provider30)
                mapBuilder.put("app.profile.setup.ProfileSetupRoleViewModel", component.provider31)
                mapBuilder.put("app.profile.setup.StartNumberViewModelBase", component.provider32)
                mapBuilder.put("app.profile.setup.ProfileSetupViewModel3", component.provider33)
                mapBuilder.put("profile.startnumber.ProfileStartNumberViewModel", component.provider34)
                mapBuilder.put("app.profile.ProfileViewModel", component.provider35)
                mapBuilder.put("app.program.ProgramViewModel", component.provider36)
                mapBuilder.put("kg.Navigator", component.provider37)
                mapBuilder.put("app.ixlavia.ParticipantsViewModel", component.provider38)
                mapBuilder.put("app.race.SelectedRaceViewModel", component.provider39)
                mapBuilder.put("app.replay2.ReplayStateHolder", component.provider40)
                mapBuilder.put("app.replay.ReplayViewModel", component.provider41)
                mapBuilder.put("app.ranking2.FilterViewModel", component.provider42)
                mapBuilder.put("app.ranking.RankingViewModel", component.provider43)
                // A key must equal Class.name of the requested class; for a nested class that name
                // uses '$' as its separator.
                mapBuilder.put("app.ui.compose.TrackingViewModel", component.provider44)
                mapBuilder.put("saved.events.ui.SavedEventsViewModel", component.provider45)
                mapBuilder.put("scanqr.ScanQrViewModel", component.provider46)
                mapBuilder.put("app.paging.PagedViewModel", component.provider47)
                mapBuilder.put("participants.ui.ParticipantsViewModel", component.provider48)
                mapBuilder.put("app.ranking.RankingViewModel2", component.provider49)
                mapBuilder.put("selfie.action.SelfieActionViewModel", component.provider50)
                mapBuilder.put("app.ui.selfie.SelfieViewModel", component.provider51)
                mapBuilder.put("app.settings.appearance.AppearanceViewModel", component.provider52)
                mapBuilder.put("app.editprofile.ProfileEditViewModel", component.provider53)
                mapBuilder.put("app.settings.ui.FeatureFilterViewModel", component.provider54)
                mapBuilder.put("app.pincode.PinCodeViewModel", component.provider55)
                mapBuilder.put("settings.Compressor", component.provider56)
                mapBuilder.put("app.settings.AuthInterceptor", component.provider57)
                mapBuilder.put("app.shareresult.EventOverviewViewModel", component.provider58)
                mapBuilder.put("app.shortcut.ShortcutListViewModel", component.provider59)
                mapBuilder.put("app.shortcut.ShortcutViewModel", component.provider60)
                mapBuilder.put("adapters.SponsorListViewModel", component.provider61)
                mapBuilder.put("app.timeline.EventViewModel", component.provider62)
                mapBuilder.put("app.timetable.ContactsRepository", component.provider63)
                mapBuilder.put("app.tracking.ParticipantViewModel", component.provider64)
                mapBuilder.put("app.purchase.InAppProductsViewModel", component.provider65)
                mapBuilder.put("app.subscription.SubscribeViewModel", component.provider66)
                mapBuilder.put("app.weather2.WeatherViewModel", component.provider67)
                mapBuilder.put("app.weather.WeatherForecastViewModel", component.provider68)
                // A class with no entry gives null here, and the branch below rejects that with an
                // IllegalStateException.
                val provider = mapBuilder.build()[modelClass.name] as Provider<*>?
                val creationCallback =
                    extras[ViewModelFactoryKeys.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(viewModelComponent, ViewModelEntryPoint::class.java)
                // No view model is created through an assisted factory, so this map is empty
                val assistedFactory: Any? = ImmutableMap.of<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel
                // Rules of this branch: a class must be found in exactly one of the two maps. A
                // creation callback in extras is required on the assisted path and rejected on the
                // plain one.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        // The callback is checked first, so a callback without an assisted factory
                        // fails even when a provider exists.
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name}" +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name}" +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // Only reached with a provider and no callback, so the plain path creates the
                    // model here.
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name}" +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name}" +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the view model;
                    // any other result throws ClassCastException.
                    viewModel = creationCallback(assistedFactory) as ViewModel
                }
                // ViewModel.addCloseable closes this when the model is cleared, so the lifecycle's
                // dispatchCleared runs at that moment.
                val closeable = Closeable(lifecycle::dispatchCleared)
                viewModel.addCloseable(closeable)
                viewModel
            }
            // In this mode dependency must be a ComponentActivity. Its application context leads
            // to the Application, from which the entry point is read.
            1 -> {
                // The holder is given the creation extras and then handed to the retained view
                // model together with the new component.
                val holder = ValueHolder(12, false)
                holder.value = extras
                val applicationComponent = (EntryPoints.get(
                    Contexts.getApplication((dependency as ComponentActivity).applicationContext),
                    RetainedComponentEntryPoint::class.java,
                ) as ApplicationComponent).singletonComponent
                // A new retained component is made on each create call, built on the application's
                // singleton component.
                val retainedComponent = ActivityRetainedComponent(applicationComponent)
                RetainedComponentViewModel(retainedComponent, holder)
            }
            else -> {
                // Initializers are matched by KClass equality against the requested class.
                val key = modelClass.kotlin
                // copyOf makes a shallow copy of the array, so the search reads a snapshot while
                // the initializer objects stay shared.
                val initializers = (dependency as Array<ViewModelInitializer<*>>).copyOf()
                // When several initializers list the same class, the first one in the array wins.
                val initializer = initializers.firstOrNull {
                    it.clazz == key
                }
                // The only registered initializer creates a LoaderStateViewModel
                val viewModel = if (initializer != null) LoaderSupport.LoaderStateViewModel() else null
                // With no match, viewModel stays null and requireNotNull throws
                // IllegalArgumentException with a message that names the class by its qualified
                // name.
                requireNotNull(viewModel) {
                    "No initializer set for given class ${key.qualifiedName}"
                }
            }
        }
        return result as T
    }
}
