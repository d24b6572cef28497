/*
 * Routes one-argument callbacks from adapters, view holders, view models and screens through a
 * single function type, with kind choosing which branch runs against target. Many kinds take a
 * list position, read the item at that position from target and forward it to target's listener.
 * Other kinds pass an already-resolved item along a chain of callbacks; for example, kind 2 hands
 * a sponsor to a callback that is itself a DispatchingLambda. Some kinds return a value instead of
 * Unit: LiveData for 15 and 17, repository results for 12 and 21, a Boolean for 22 and strings for
 * 10, 11 and 24. Both o1 and target are cast without checks, so a kind paired with the wrong
 * target or argument throws ClassCastException when invoked.
 */
package app.shortcut

import app.ui2.UiHelpers
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData as Z_2
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.chart.PollRankingLoop
import app.chart.RankingViewModel
import app.chart.StateCollectorJob
import app.timeline.EventViewModel
import app.timeline.SponsorAdapter
import app.timeline.ShortcutAdapter as TimelineShortcutAdapter
import app.timeline.header.TimelineHeaderAdapter
import app.pincode2.PinCodeViewModel
import app.event.model.SelectableRace
import app.timetable.RaceLoadCoroutine
import app.timetable.ContactsRepository
import adapters.SponsorListAdapter
import adapters.SponsorListCallback
import config.ConfigBridge
import app.dispatch2.CoroutineLauncher
import app.registration.ParcelableIds
import app.repository.formatDate
import feature.ui.RecyclerViewHolder
import feature.ui.LayoutManagerViewHolder
import participants.ui.ParticipantsViewModel
import participants.ui.FindParticipantsViewModel
import participants.ui.ParticipantFilterAdapter as RaceFilterAdapter
import participants.ui.ParticipantsAdapter
import participants.ui.LoadParticipantsByRaceCoroutine
import androidx.navigation.fragment.findNavController
import replay.adapter.ReplayPassingAdapter
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.TypeReference as H_2
import kotlin.reflect.KTypeProjection
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.global.Feature
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import java.io.Serializable
import java.time.ZonedDateTime

// Shared callback; kind selects what is done with the target.
class DispatchingLambda(val kind: Int, val target: Any) : (Any?) -> Any {

    /**
     * Returns Unit for the side-effect kinds and the computed value for kinds 10–12, 15, 17, 21,
     * 22 and 24; every kind that has a case returns from inside the when.
     */
    override fun invoke(o1: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0: o1 is an adapter position, and an index outside currentList throws
                // IndexOutOfBoundsException before the listener runs.
                val intValue = o1 as Int
                val b1 = target as ShortcutAdapter
                val o2 = b1.currentList[intValue]
                b1.listener.invoke(o2)
                return Unit
            }
            1 -> {
                o1 as Boolean
                val b1 = target as ForgotPasswordActivity
                b1.flavorLazy.value as ConfigBridge
                val integer = R.string.forgot_password_confirmation_title
                val integer1 = R.string.forgot_password_confirmation_description
                val value = b1.transitionHolder as ParcelableIds
                // Kind 1 ignores the Boolean and opens the success modal with the forgot-password
                // confirmation strings, a null icon and automatic closing; extra_customization
                // carries the activity's transitionHolder.
                val intent = Intent(b1, SuccessModalActivity::class.java)
                intent.putExtra("icon", null as Serializable?)
                intent.putExtra("title", integer)
                intent.putExtra("description", integer1)
                intent.putExtra("close_automatically", true)
                intent.putExtra("extra_customization", value)
                b1.startActivity(intent)
                // Calling finish() after startActivity removes the forgot-password screen from the
                // back stack, so leaving the modal does not return to it.
                b1.finish()
                return Unit
            }
            2 -> {
                val intValue = o1 as Int
                val b1 = target as SponsorListAdapter
                val o2 = b1.currentList[intValue]
                (b1.callback as DispatchingLambda).invoke(o2)
                return Unit
            }
            3 -> {
                val sponsor = o1 as Sponsor
                ((target as SponsorListAdapter).callback as SponsorListCallback).invoke(sponsor)
                return Unit
            }
            4 -> {
                val sponsor = o1 as Sponsor
                (target as DispatchingLambda).invoke(sponsor)
                return Unit
            }
            6 -> {
                // Kind 6 ignores a null race id; otherwise it launches participant loading for
                // that race in the view model's scope.
                val l1 = o1 as Long?
                if (l1 != null) {
                    val longValue = l1
                    val b1 = target as FindParticipantsViewModel
                    CoroutineLauncher.launch(b1.viewModelScope, null, null, LoadParticipantsByRaceCoroutine(b1, longValue, null), 3)
                }
                return Unit
            }
            7 -> {
                val intValue = o1 as Int
                val b1 = target as RaceFilterAdapter
                // Kind 7 unwraps the SelectableRace, so the listener receives the race itself
                // rather than the selection wrapper.
                val a1 = (b1.currentList[intValue] as SelectableRace).race
                b1.listener.invoke(a1)
                return Unit
            }
            8 -> {
                val intValue = o1 as Int
                val b1 = target as ParticipantsAdapter
                val o2 = b1.currentList[intValue] as Participant
                // Kind 8: a participant whose event is null produces no click at all.
                val s = o2.event
                if (s != null) {
                    b1.onItemClick.invoke(s)
                }
                return Unit
            }
            9 -> {
                val s = o1 as String?
                val b1 = target as ParticipantsViewModel
                // Kind 9 gates searching by length. Null or empty text clears the search with
                // search(null, false), and three or more characters search for the text. Lengths
                // 1–2 change nothing, so typing "ab" leaves the previous results in place.
                if (s == null || s.length == 0) {
                    b1.search(null, false)
                } else if (s.length >= 3) {
                    b1.search(s, false)
                }
                return Unit
            }
            // Kind 10 renders one element of a collection. The identity check prints "(this
            // Collection)" instead of calling toString on the collection itself, which would
            // recurse without end when the collection contains itself.
            10 -> return if (o1 === target) "(this Collection)" else o1.toString()
            11 -> {
                val entry = o1 as Map.Entry<*, *>
                val b1 = target
                val builder = StringBuilder()
                val key = entry.key
                // Kind 11 renders a map entry as key=value, with the same self-reference guard on
                // both key and value; an entry 1→target gives "1=(this Map)".
                val builder1 = builder.append(if (key === b1) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder1.append(if (value !== b1) value.toString() else "(this Map)").toString()
            }
            12 -> {
                val l1 = o1 as Long
                val l2 = (target as PinCodeViewModel).participantRepository
                // Kind 12 returns the repository's participant observation for the id unchanged.
                return l2.observeParticipant(l1)
            }
            13 -> {
                val intValue = o1 as Int
                val b1 = target as TimelineShortcutAdapter
                val e = b1.onShortcutClick
                // Kind 13 casts the item to ListShortcut, so any other item type in currentList
                // throws here.
                val o2 = b1.currentList[intValue] as ListShortcut
                e.invoke(o2)
                return Unit
            }
            14 -> {
                val intValue = o1 as Int
                val b1 = target as SponsorAdapter
                val o2 = b1.currentList[intValue]
                b1.onSponsorClick.invoke(o2)
                return Unit
            }
            15 -> {
                val e = (o1 as Timeline).updates
                target as EventViewModel
                // Kind 15 yields true only when at least one update is a start, finish or selfie
                // and live tracking is enabled; an empty updates list gives false. Each call wraps
                // the result in a new MutableLiveData.
                val b1 = e.any { it is ListUpdate.ParticipantStarted || it is ListUpdate.ParticipantFinished || it is ListUpdate.Selfie } && Feature.LIVE_TRACKING.isEnabled()
                return Z_2(b1)
            }
            16 -> {
                val intValue = o1 as Int
                val b1 = target as TimelineHeaderAdapter
                val o2 = b1.currentList[intValue]
                b1.callbacks.invoke(o2)
                return Unit
            }
            17 -> {
                val participant = o1 as Participant?
                val raceState = participant?.state?.raceState
                // Kind 17 maps raceState to ordinal + 1 and uses -1 when the participant, its
                // state or its raceState is null, so i is 1 only for the first raceState constant.
                val i = if (raceState == null) -1 else raceState.ordinal + 1
                val z = if (i != -1) {
                    val a1 = EmptyCoroutineContext
                    val b1 = target as RankingViewModel
                    // When i is 1 (ordinal 0), the ranking is polled in a loop; any other state
                    // collects state instead, for example ordinal 2 giving i = 3. Without a race
                    // state, the result is a MutableLiveData holding null.
                    if (i != 1) {
                        liveData(a1, block = StateCollectorJob(b1, null))
                    } else {
                        liveData(a1, block = PollRankingLoop(b1, null))
                    }
                } else {
                    Z_2<Any?>(null)
                }
                return z
            }
            18 -> {
                val sponsor = o1 as Sponsor
                (target as RecyclerViewHolder).callback.invoke(sponsor)
                return Unit
            }
            19 -> {
                val shortcut = o1 as ListShortcut
                (target as LayoutManagerViewHolder).listener.invoke(shortcut)
                return Unit
            }
            20 -> {
                val button = o1 as EventProfileStateButton
                // Kind 20 applies the finished participant's profile state to the button, then
                // clears its loading indicator.
                button.setProfileState((target as ListUpdate.ParticipantFinished).participant)
                button.setLoading(false)
                return Unit
            }
            21 -> {
                val l1 = o1 as Long
                val longValue = l1
                val b1 = target as ContactsRepository
                // Kind 21 launches race loading in the contacts view model's scope and returns the
                // repository's race for the same id.
                CoroutineLauncher.launch(b1.viewModelScope, null, null, RaceLoadCoroutine(b1, longValue), 3)
                return b1.repository.getRace(l1)
            }
            22 -> {
                val event = o1 as Event
                val a1 = (target as Event).eventId
                // Kind 22 is an equality predicate on eventId: it is true when o1 has the same
                // event id as target.
                return event.eventId == a1
            }
            24 -> {
                val y_ = o1 as KTypeProjection
                target as H_2
                val a1 = y_.variance
                // Kind 24 renders a type projection. A null variance is the star projection "*";
                // otherwise IN and OUT prefix the type with "in " or "out ", and INVARIANT prints
                // the type alone, so IN on T gives "in T".
                val s = if (a1 == null) "*" else when (a1) {
                    kotlin.reflect.KVariance.INVARIANT -> y_.type.toString()
                    kotlin.reflect.KVariance.IN -> "in " + y_.type
                    kotlin.reflect.KVariance.OUT -> "out " + y_.type
                }
                return s
            }
            25 -> {
                val intValue = o1 as Int
                val b1 = target as ReplayPassingAdapter
                val j1 = b1.onDistanceUpdate
                // Kind 25 reads the passing through getItem rather than currentList and passes it
                // to onDistanceUpdate.
                val o2 = b1.getItem(intValue)
                j1.invoke(o2)
                return Unit
            }
            26 -> {
                val time = o1 as ZonedDateTime
                // Kind 26 formats the chosen time with a pattern that quotes T and Z as literal
                // letters, then navigates to the weather alert detail with the result under the
                // "date" key.
                val s = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", time)
                val value = (target as WeatherForecastBottomSheet).findNavController()
                val bundle = Bundle()
                bundle.putString("date", s)
                value.navigate(R.id.action_to_weatherAlertDetail, bundle, null)
                return Unit
            }
            27 -> {
                val intValue = o1 as Int
                // Kind 27 maps an index to WeatherForecastOption in declaration order; an index
                // outside entries throws, and target must be the function that receives the
                // option.
                val o2 = WeatherForecastOption.entries[intValue]
                (target as Function1<Any?, Any?>).invoke(o2)
                return Unit
            }
            28 -> {
                val s = o1 as String
                // Kind 28 opens the given string through UiHelpers.openStoreLink from the weather
                // alert detail sheet.
                UiHelpers.openStoreLink(target as WeatherAlertDetailBottomSheet, s)
                return Unit
            }
        }
        // The kinds whose cases are left out of the build (DispatchingLambdaLeftOut) do not run here.
        throw UnsupportedOperationException("DispatchingLambda kind " + kind)
    }
}
