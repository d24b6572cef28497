/*
 * Bundles many small zero-argument actions into one function type, so one class can serve as any
 * of them. invoke casts target to the type its kind expects, then either performs a side effect
 * and returns Unit or returns a looked-up value. Kinds 0 to 20 are handled here, and any other
 * kind throws IllegalArgumentException. A target of the wrong type is not caught at construction;
 * it fails with ClassCastException only when invoked.
 */
package app.tracking

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.feedback.LocationStateTracker
import app.ui2.UiHelpers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Deferred actions and lazy initializers for fragments, services and view models, selected by [kind].
 */
class LazyFragmentAction(
    private val kind: Int,
    private val target: Any?
) : () -> Any? {

    /**
     * The suppression covers the unchecked generic cast in kind 15.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as ParticipantViewModel
                // A collector is launched only when no job is stored, so repeated calls do not
                // start a second one; the job lives in viewModelScope and ends with the view
                // model.
                if (viewModel.locationJob == null) {
                    viewModel.locationJob = viewModel.viewModelScope.launch {
                        viewModel.collectLocationUpdates()
                    }
                }
                // Side-effect kinds return Unit so that every branch yields a value for the Any?
                // result.
                Unit
            }

            1 -> {
                // The replay's playback controller is its view model (the fragment's playbackController).
                (target as RaceReplayFragment).playbackController
            }

            2 -> {
                // Both weather sheets open the same attribution link through openStoreLink,
                // passing the sheet as the first argument.
                UiHelpers.openStoreLink(
                    target as WeatherForecastBottomSheet,
                    "https://developer.apple.com/weatherkit/data-source-attribution/"
                )
                Unit
            }

            3 -> {
                UiHelpers.openStoreLink(
                    target as WeatherAlertDetailBottomSheet,
                    "https://developer.apple.com/weatherkit/data-source-attribution/"
                )
                Unit
            }

            // findNavController throws if the fragment is not hosted in a navigation graph.
            4 -> (target as Fragment).findNavController()

            // requireParentFragment throws IllegalStateException when there is no parent, so the
            // article fragments that use this kind must be nested in another fragment.
            5 -> (target as FeaturedArticleFragment).requireParentFragment()

            6 -> (target as GeneralArticleFragment).requireParentFragment()

            // A new tracker is created on every call; nothing here caches it.
            7 -> LocationStateTracker(target as GpsTrackingService)

            // The Boolean from navigateUp is discarded; this kind always yields Unit.
            8 -> {
                (target as TracxPlusSubscribeFragment).findNavController().navigateUp()
                Unit
            }

            9 -> (target as AnonymousProfileFragment).requireParentFragment()

            10 -> (target as EventProfileFragment).requireParentFragment()

            11 -> (target as GlobalProfileFragment).requireParentFragment()

            12 -> {
                (target as ProfileFragment).viewModel.refreshProfile()
                Unit
            }

            // Both a null arguments Bundle and a missing key give false, so a page is treated as
            // not last unless the flag was set.
            13 -> (target as ProfileSetupGpsFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false

            14 -> (target as ProfileSetupLiveTrackingFragment).arguments?.getBoolean("extra_is_last_page", false)
                ?: false

            15 -> {
                // Profile setup pages, each created with its "is last page" flag
                val pages = target as MutableList<(Boolean) -> Any>
                // The factories are appended after whatever the list already holds, live tracking
                // before GPS; invoking this twice adds both again.
                pages.add(ProfileSetupLiveTrackingFragment.Companion::newInstance)
                pages.add(ProfileSetupGpsFragment.Companion::newInstance)
                Unit
            }

            16 -> (target as ProfileSetupPrivacyFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false

            17 -> (target as ProfileSetupRoleFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false

            18 -> (target as ProfileSetupStartNumberFragment).arguments?.getBoolean("extra_is_last_page", false)
                ?: false

            // Returns target unchanged, including null.
            19 -> target

            // The result of loadPage is not returned; this kind yields Unit.
            20 -> {
                (target as EventsFilterMapFragment).viewModel.loadPage()
                Unit
            }

            // The last case calls a Play services internal under an R8 name: LazyFragmentActionLeftOut.kt.
            else -> throw IllegalArgumentException("LazyFragmentAction kind $kind")
        }
    }
}
