/*
 * Provides a single Function1 whose behaviour is chosen by kind: values 0 to 24 each select one
 * mapping, and any other value falls to the filter-preset mapping. Most branches cast p1 to the
 * type that kind expects, then derive a display value, flag, list or resource id from it. A p1 of
 * the wrong type makes the cast throw. The binding branches only detach an adapter, and several
 * branches only check p1's type and return Unit.
 */
package app.tracking

import app.event.model.BaseMarker
import app.event.model.EventFilter
import app.event.model.StartRacePreviewAction
import app.layouts.ProfileLayoutBinding
import app.layouts.ProgramSheetBinding
import app.layouts.ScrollActionBinding
import app.logging.Log2
import eventfilter.SelectableEventFilterPreset
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.ZonedDateTime
import androidx.compose.material.ModalBottomSheetValue
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.components.VeldezoInput
import profile.startnumber.LinkedState
import profile.startnumber.StartNumberState

class EventMiscLambda(val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A shared empty list stands in for each null source list, so callers never receive null
        // lists.
        val empty: List<Nothing> = emptyList()
        return when (kind) {
            0 -> {
                val (race, timingLoops) =  p1 as Pair<Race?, List<LivePassing>?>
                TrackingData(
                    race?.timelineList ?: empty,
                    race?.timelines ?: empty,
                    timingLoops ?: empty,
                )
            }

            1 -> {
                // Yields true only when isRefreshing is exactly true and the event is not a
                // StartRacePreviewAction, so a null isRefreshing counts as false.
                val (isRefreshing, event) =  p1 as Pair<Boolean?, BaseMarker?>
                (isRefreshing == true && event !is StartRacePreviewAction)
            }

            2 -> {
                (p1 as Race?)?.name
            }

            3 -> {
                val race = p1 as Race?
                (race?.timelines ?: empty)
                    .filter { !it.isHidden }
                    .map { LatLng(it.latitude, it.longitude) }
            }

            4 -> {
                val _args = p1 as ScrollActionBinding
                // Clearing the adapter detaches the RecyclerView from its adapter; kinds 12 and 22
                // do the same for their bindings.
                _args.recyclerView.adapter = null
                Unit
            }

            5 -> {
                // Kinds 5, 6, 8 and 11 only assert p1's type and produce Unit.
                p1 as Marker
                Unit
            }

            6 -> {
                p1 as ReplayPassing
                Unit
            }

            7 -> {
                run {
                    val now = ZonedDateTime.now()
                    // Converts the local wall-clock time to fractional hours using the default
                    // zone, so 14:30 gives 14.5.
                    now.hour + (now.minute.toFloat() / 60f)
                }
            }

            8 -> {
                p1 as Marker
                Unit
            }

            9 -> {
                p1 as ModalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
            }

            10 -> {
                (p1 as Article?)?.title ?: ""
            }

            11 -> {
                p1 as Boolean
                Unit
            }

            12 -> {
                val _args = p1 as ProfileLayoutBinding
                _args.recyclerView.adapter = null
                Unit
            }

            13 -> {
                // A null avatar string selects the unselected wording; kinds 14 and 15 follow the
                // same null test.
                if ((p1 as String?) == null) R.string.profile_setup_avatar_title else R.string.profile_setup_avatar_title_selected
            }

            14 -> {
                if ((p1 as String?) == null) R.string.profile_setup_avatar_description else null
            }

            15 -> {
                if ((p1 as String?) == null) R.string.profile_setup_avatar_skip else R.string.profile_setup_avatar_change
            }

            16 -> {
                (p1 as ProfileRole?) != null
            }

            17 -> {
                val (startNumber, startNumberState) = (p1 as Pair<String?, StartNumberState?>)
                // Yields false only when the start number is null or empty and the state is not
                // LinkedState; a linked state alone is enough for true.
                !(startNumber.isNullOrEmpty() && startNumberState !is LinkedState)
            }

            18 -> {
                (p1 as Sequence<*>).iterator()
            }

            19 -> {
                p1
            }

            20 -> {
                // isInstance returns false for a null p1.
                VeldezoInput::class.java.isInstance(p1)
            }

            21 -> {
                p1 == null
            }

            22 -> {
                val _args = p1 as ProgramSheetBinding
                _args.recyclerView.adapter = null
                Unit
            }

            23 -> {
                (p1 as Event?)?.allSports ?: empty
            }

            24 -> {
                val isPushEnabled = p1 as Boolean
                Log2.d("register push - isPushEnabled:$isPushEnabled")
                Unit
            }

            else -> {
                // kind values outside 0 to 24, including negative ones, reach this branch.
                val (selected, all, currentEventFilter) =  p1 as Triple<EventFilterPreset?, List<EventFilterPreset>?, EventFilter?>
                all?.map {
                    SelectableEventFilterPreset(
                        it,
                        it == selected && it.getFilter() == (currentEventFilter ?: EventFilter())
                    )
                } ?: empty
            }
        }
    }
}
