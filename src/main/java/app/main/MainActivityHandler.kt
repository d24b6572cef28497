/*
 * Acts as one callback object for many MainActivity flows. It picks the branch by the integer
 * given at construction and casts the untyped argument to what that branch expects. The branches
 * cover in-app update checks, bottom navigation refresh, onboarding and newsletter navigation,
 * analytics and crash-report user properties, network error display, notification deep links and
 * startup. A value of another type than the branch expects throws ClassCastException, so each type
 * code must be paired with the matching source. Every branch returns Unit.
 */
package app.main

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.bugsnag.android.Bugsnag
import app.nav.TrackingAction
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.nav.ArticleBottomSheetAction
import app.nav.NewsletterPopupAction
import app.nav.OnboardingAnonymousNameAction
import event.ActiveEventHolder
import java.time.LocalDate
import java.time.Period
import java.util.Locale
import kotlinx.coroutines.launch
import app.logging.Log2
import notification.ArticleAction
import app.event.model.LiveTracking
import app.event.model.NoneAction
import app.event.model.ParticipantDetail
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.analytics.Analytics.Provider
import nu.veldezo.shared.data.model.NetworkError
import app.overlay.ShieldController
import app.race.ui.ContextUtils

/**
 * Callbacks for [MainActivity], dispatched by [type].
 */
public class MainActivityHandler(
    private val type: Int,
    private val activity: MainActivity,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val b1 = activity
        val unit = Unit
        when (type) {
            0 -> {
                // Type 0 only acts on an update that is already in progress, and restarts its flow
                // with the activity's updateMode and result launcher.
                val a1 = value as AppUpdateInfo
                // 3: an update started by the developer is still in progress, so resume it
                if (a1.updateAvailability() == 3) {
                    val e1 = b1.appUpdateManager
                    val m = AppUpdateOptions.newBuilder(b1.updateMode).build()
                    e1.startUpdateFlowForResult(a1, b1.activityLauncher, m)
                }
                return unit
            }

            1 -> {
                val event = value as Event
                b1.updateBottomNavigation(event)
                return unit
            }

            2 -> {
                // Publishes the participant list to the shared view model's items, replacing any
                // earlier value.
                val list = value as List<Participant>
                val f = b1.sharedViewModel.items
                f.value = list
                return unit
            }

            3 -> {
                // The Boolean payload is only cast and never read, so any emission triggers the
                // navigation.
                value as Boolean
                ContextUtils.navigateSafely(b1.navController, OnboardingAnonymousNameAction())
                return unit
            }

            4 -> {
                value as Boolean
                // Same as type 3: any Boolean emission opens the newsletter popup, with false
                // passed as its argument.
                ContextUtils.navigateSafely(b1.navController, NewsletterPopupAction(false))
                return unit
            }

            5 -> {
                val part = value as OnboardingPart
                // Only the first two onboarding parts map to a screen, and any other part
                // navigates nowhere.
                val navDirections = when (part) {
                    OnboardingPart.First -> ActionOnlyNavDirections(`R`.id.action_global_onboardingRoleFragment)
                    OnboardingPart.Second -> ActionOnlyNavDirections(`R`.id.action_global_profileSetupFragment)
                    else -> null
                }
                if (navDirections != null) {
                    ContextUtils.navigateSafely(b1.navController, navDirections)
                }
                return unit
            }

            6 -> {
                value as Boolean
                // Ignores the Boolean and rebuilds the bottom navigation from the active event, so
                // activeEvent must hold a non-null Event or the cast throws.
                b1.updateBottomNavigation(ActiveEventHolder.activeEvent.value as Event)
                return unit
            }

            7 -> {
                // Type 7 syncs user properties for a profile that may be null. event_id is set
                // only when an event is active, signed_in is "true" or "false", and every other
                // property is set only when a profile exists.
                val profile = value as Profile?
                val mainViewModel = b1.mainViewModel
                val hasEvent = ActiveEventHolder.hasEvent()
                val r = mainViewModel.analyticsTracker
                if (hasEvent) {
                    val eventId = ActiveEventHolder.getEventId()
                    val s1 = eventId.toString()
                    val a2 = r.sender
                    // The provider check compares FIREBASE against a list holding only FIREBASE,
                    // so it holds and every setUserProperty call in this branch runs.
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a2.firebaseAnalytics.setUserProperty("event_id", s1)
                    }
                }
                val s1 = (profile != null).toString()
                val firebase = Provider.FIREBASE
                val a2 = r.sender
                if (firebase in listOf(firebase)) {
                    a2.firebaseAnalytics.setUserProperty("signed_in", s1)
                }
                if (profile != null) {
                    val s2 = profile.id.toString()
                    val fullName = profile.fullName
                    // Registers the profile id, email and full name as the crash-report user.
                    Bugsnag.setUser(s2, profile.email, fullName)
                    val d1 = profile.dateOfBirth
                    // Age is the whole years between birth date and today. Someone born 30 years
                    // and one day ago gives 30, one day short of 30 years gives 29. A missing date
                    // turns into the text "null", because toString is called on the null result.
                    val s4 = d1?.let { Period.between(it, LocalDate.now()).years }.toString()
                    val contains = Provider.FIREBASE in listOf(Provider.FIREBASE)
                    val a3 = a2.firebaseAnalytics
                    if (contains) {
                        a3.setUserProperty("age", s4)
                    }
                    val h1 = profile.gender
                    val s6 = h1?.key
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("gender", s6)
                    }
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("nationality", profile.country)
                    }
                    val s9 = profile.isPrivate.toString()
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("is_private_account", s9)
                    }
                    val l1 = profile.eventSettings
                    val role = l1?.role
                    // The role name is lowercased with the root locale, so the value does not vary
                    // with the device language. Missing settings or role leave event_role null.
                    val s11 = role?.name?.lowercase(Locale.ROOT)
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("event_role", s11)
                    }
                    // When event settings are missing, each subscription flag is reported as
                    // "false", here and in the next two properties.
                    val s13 = (l1?.newsletter ?: false).toString()
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("event_newsletter", s13)
                    }
                    val s15 = (l1?.generalUpdates ?: false).toString()
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("event_general_updates", s15)
                    }
                    val s17 = (l1?.liveTrackingUpdates ?: false).toString()
                    if (Provider.FIREBASE in listOf(Provider.FIREBASE)) {
                        a3.setUserProperty("event_tracking_updates", s17)
                    }
                }
                if (ActiveEventHolder.hasEvent()) {
                    // The type 1 handler passed to selectEvent updates the bottom navigation from
                    // the Event it receives.
                    b1.mainViewModel.selectEvent(MainActivityHandler(1, b1))
                }
                return unit
            }

            8 -> {
                val e2 = value as NetworkError
                // The circuit-breaker dialog is shown only when the shield is enabled and the
                // error status is in ShieldController.codes. In every other case the resolved
                // message goes to the overlay instead.
                val showCircuitBreaker = if (ShieldController.kind.enabled) {
                    val integer = e2.status
                    val b = integer in ShieldController.codes
                    b
                } else {
                    val a = false
                    a
                }
                if (showCircuitBreaker) {
                    b1.navController.navigate(`R`.id.action_global_circuitBreakerDialogFragment)
                } else {
                    val s19 = e2.resolveMessage(b1)
                    // A null message shows nothing at all.
                    if (s19 != null) {
                        // The message may be a resource key, with dots standing for underscores
                        val msg = try {
                            // For example, "error.timeout" is looked up as the string resource
                            // error_timeout. If no such resource exists, getIdentifier returns 0
                            // and getString throws, so the catch falls back to the raw message.
                            val s2 = s19.replace(".", "_")
                            val resources = b1.getResources()
                            val string = b1.getPackageName()
                            val identifier = resources.getIdentifier(s2, "string", string)
                            b1.getString(identifier)
                        } catch (e3: Exception) {
                            Log2.error("Error resolving message as resource: $s19")
                            val msg2 = null
                            msg2
                        }
                        val s20 = if (msg == null) s19 else msg
                        val f2 = b1.overlayController.value
                        // The text is set on the overlay before slideIn is called.
                        f2.showMessage(s20)
                        f2.slideIn()
                    }
                }
                return unit
            }

            9 -> {
                value as Boolean
                // Any Boolean emission finishes the activity.
                b1.finish()
                return unit
            }

            10 -> {
                val action = value as NotificationAction
                // Article and live tracking actions go through navigateSafely, and NoneAction
                // navigates straight to the ranking list. A participant detail action does not
                // navigate here but loads the participant in the view model scope.
                when (action) {
                    is ArticleAction -> {
                        val s21 = action.articleId
                        val f3 = b1.navController
                        ContextUtils.navigateSafely(f3, ArticleBottomSheetAction(s21))
                    }

                    is LiveTracking -> {
                        val f4 = b1.navController
                        ContextUtils.navigateSafely(f4, TrackingAction(action.participantId, action.raceId, false))
                    }

                    is NoneAction -> b1.navController.navigate(`R`.id.action_global_ranking_list)
                    is ParticipantDetail -> {
                        val f5 = b1.mainViewModel
                        f5.viewModelScope.launch { f5.loadParticipantJob(action.participantId) }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }

            11 -> {
                val participant = value as Participant
                // The participant's trackingKey is passed as the navigation directions.
                ContextUtils.navigateSafely(b1.navController, participant.trackingKey)
                return unit
            }

            12 -> {
                val b = value as Boolean
                // Runs in the activity's lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                b1.lifecycleScope.launch { b1.mainViewModel.onSignedIn(b) }
                return unit
            }

            13 -> {
                val list11 = value as List<Participant>
                // Reacts only when at least one participant has a non-null status.
                val any = list11.any { it.getStatus() != null }
                if (any) {
                    // Throws if the delegate has not been initialized yet
                    b1.inAppReviewDelegate
                }
                return unit
            }

            14 -> {
                val view = value as FrameLayout
                // GONE (8) until the bottom bar is ready, and VISIBLE (0) afterwards.
                val isBottomBarReady = if (!b1.isBottomBarReady) 8 else 0
                view.setVisibility(isBottomBarReady)
                return unit
            }

            15 -> {
                val state = value as StartupState
                val started = Lifecycle.State.STARTED
                val lifecycleScope = b1.lifecycleScope
                // The startup state is handled in lifecycleScope, with STARTED given as the
                // lifecycle state argument.
                lifecycleScope.launch { StartupCoroutine(b1, started, b1, state) }
                return unit
            }

            else -> {
                // Any other type code starts a new update. It needs availability 2 and the
                // activity's updateMode allowed by the update info, so a mode other than FLEXIBLE
                // or IMMEDIATE never starts a flow.
                val a1 = value as AppUpdateInfo
                // 2: an update is available
                val i2 = if (a1.updateAvailability() == 2) 1 else 0
                val i3 = b1.updateMode
                val i4 = when (i3) {
                    AppUpdateType.FLEXIBLE -> {
                        val b2 = a1.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        b2
                    }

                    AppUpdateType.IMMEDIATE -> {
                        val b3 = a1.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        b3
                    }

                    else -> false
                }
                // For example, availability 2 with updateMode IMMEDIATE, when only flexible
                // updates are allowed, gives i4 false and no flow starts.
                if (i2 != 0 && i4) {
                    val e1 = b1.appUpdateManager
                    val m = AppUpdateOptions.newBuilder(i3).build()
                    e1.startUpdateFlowForResult(a1, b1.activityLauncher, m)
                }
                return unit
            }
        }
    }
}
