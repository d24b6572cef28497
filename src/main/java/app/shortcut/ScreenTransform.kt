/*
 * Holds top-level function values, each a small stateless transform that callers pass around as
 * lambdas. Some drop adapters, scroll listeners, movement methods and text from view bindings so
 * the views stop holding them, and others are no-ops that discard their argument. The rest turn
 * nullable Pair or Triple inputs into UI state, filling missing lists with empty ones and missing
 * flags with false, and several check Feature flags on every call. None keep state between calls,
 * so they can be called in any order.
 */
package app.shortcut

import com.google.android.gms.maps.model.LatLng
import com.garvizo.close.channel.sdk.CloseChannelError

import app.event.model.ContentLoading
import app.event.model.ContentState
import app.event.model.PoiData
import app.event.model.SelectableRace

import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding as FindParticipantsBinding
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import app.layouts.FragmentSponsorListBottomSheetBinding

import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding

import app.profile.ProfileState

import app.feed.FeedEntry

import app.common.Item

import time.DurationUtils

import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.NetworkError

import app.tracking.Countdown
import app.tracking.GpsState
import app.tracking.GpsTrackingData
import app.tracking.RaceInitialState
import app.tracking.TrackingMapMarker

internal val clearSponsorListBinding: (FragmentSponsorListBottomSheetBinding) -> Unit = { binding ->
    binding.rvSponsors.adapter = null
}

internal val clearMaterialRegisterBinding: (FragmentMaterialRegisterBinding) -> Unit = { binding ->
    binding.tvPrivacyTerms.text = ""
    binding.tvPrivacyTerms.movementMethod = null
}

internal val clearVeldezoRegisterBinding: (FragmentVeldezoRegisterBinding) -> Unit = { binding ->
    binding.footerText.text = ""
    binding.footerText.movementMethod = null
}

internal val zeroForItem: (Item) -> Int = { 0 }

/**
 * The cast fixes the parameter type so the null argument resolves to the
 * View.OnScrollChangeListener overload.
 */
internal val clearFindParticipantsBinding: (FindParticipantsBinding) -> Unit = { binding ->
    binding.searchResults.setOnScrollChangeListener(null as android.view.View.OnScrollChangeListener?)
    binding.searchResults.adapter = null
    binding.participants.adapter = null
}

/**
 * Example: races with ids 4 and 7 and no selection give 4 selected and 7 not; with selectedRaceId
 * 7 only race 7 is selected; a null race list gives an empty result.
 */
internal val toSelectableRaces: (Pair<List<Race>?, Long?>) -> List<SelectableRace> = { (races, selectedRaceId) ->
    // Without an explicit selection the first race counts as selected.
    val selectedId = selectedRaceId ?: races?.firstOrNull()?.id ?: -1L
    (races ?: emptyList()).map { race -> SelectableRace(race, race.id == selectedId) }
}

internal val ignoreValue: (Any) -> Unit = {}

internal val clearSearchParticipantsBinding: (FragmentSearchParticipantsBinding) -> Unit = { binding ->
    binding.searchResults.setOnScrollChangeListener(null as android.view.View.OnScrollChangeListener?)
    binding.searchResults.adapter = null
}

internal val ignoreChannelError: (CloseChannelError) -> Unit = {}

/**
 * A null timeline returns null. A null showLive counts as false, so updates are filtered unless
 * the flag is true and live tracking is enabled, and the rest of the timeline is copied unchanged.
 */
internal val filterTimelineUpdates: (Pair<Timeline?, Boolean?>) -> Timeline? = { (timeline, showLive) ->
    timeline?.let {
        val includeLive = (showLive ?: false) && Feature.LIVE_TRACKING.isEnabled()
        var updates: List<ListUpdate> = it.updates.toMutableList()
        // Selfies and participant start/finish updates are only kept while live tracking is shown.
        if (!includeLive) {
            updates = updates.filter { update ->
                update !is ListUpdate.Selfie &&
                        update !is ListUpdate.ParticipantStarted &&
                        update !is ListUpdate.ParticipantFinished
            }
        }
        it.copy(updates = updates)
    }
}

internal val toProfileState: (Pair<List<Participant>?, Profile?>) -> ProfileState = { (items, profile) ->
    ProfileState(profile, items ?: emptyList())
}

/**
 * The timeline half of the pair is ignored. There is content when the profile has at least one
 * participant or live tracking is enabled, even if profileState is null.
 */
internal val hasTimelineContent: (Pair<Timeline?, ProfileState?>) -> Boolean = { (_, profileState) ->
    !profileState?.participants.isNullOrEmpty() || Feature.LIVE_TRACKING.isEnabled()
}

internal val ignoreParticipant: (Participant?) -> Unit = {}

@OptIn(ExperimentalStdlibApi::class)
internal val intToHex: (Int) -> String = { value ->
    value.toHexString()
}

internal val ignoreTimetableToggle: (Boolean?) -> Unit = {}

internal val raceName = { race: Race? ->
    race?.name
}

internal val raceSectionsAndLoops = { race: Race? ->
    Pair(race?.route?.features ?: emptyList<Any>(), race?.timelineList ?: emptyList())
}

/**
 * The result is a Start row, then one row per SPLIT loop in timeline order, then a Finish row only
 * when getEstimatedFinish returns a time. A null race gives an empty list.
 */
internal val raceTimetable: (Race?) -> List<TimetableItem> = { race ->
    if (race == null) {
        emptyList()
    } else {
        // A non-positive average speed falls back to the sport's speedDifferenceThreshold. If that
        // is also not positive, every split gets 00:00:00 and a null arrival time.
        val speed = race.averageSpeed.takeIf { it > 0.0 } ?: race.sport.speedDifferenceThreshold
        val raceId = race.id.toInt()
        buildList {
            add(TimetableItem("Start", "", race.start, Icon.START, raceId))
            race.timelineList.filter { it.type == TimingLoopType.SPLIT }.forEach { loop ->
                // Arrival at a split is estimated from its distance and the race speed.
                val seconds = (if (speed <= 0.0) null else loop.distanceFromStart / speed) ?: 0.0
                val arrivalTime = (if (speed <= 0.0) null else loop.distanceFromStart / speed)
                    ?.let { race.start.plusSeconds(it.toLong()) }
                val totalSeconds = seconds.toLong()
                val subtitle = "Estimated arrival - ".plus(
                    String.format("%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
                )
                add(TimetableItem(loop.name, subtitle, arrivalTime, Icon.CLOCK, raceId))
            }
            race.getEstimatedFinish()?.let { finishTime ->
                add(TimetableItem("Finish", "", finishTime, Icon.FINISH, raceId))
            }
        }
    }
}

internal val feedEntryId = { entry: FeedEntry ->
    entry.item.id
}

internal val trackingRaceId: (GpsTrackingData?) -> Long = { data ->
    data?.raceId ?: -1L
}

internal val trackingParticipantId: (GpsTrackingData?) -> Long = { data ->
    data?.participantId ?: -1L
}

/**
 * A location exists only in RaceInitialState: the first timing loop's coordinates, or null when
 * that loop is hidden or there are no loops.
 */
internal val startLocation: (Pair<Race?, GpsState?>) -> LatLng? = { (race, gpsState) ->
    if (gpsState is RaceInitialState && race != null) {
        race.timelineList.firstOrNull()
            ?.takeIf { !it.isHidden }
            ?.let { loop -> LatLng(loop.latitude, loop.longitude) }
    } else {
        null
    }
}

/**
 * Countdown markers are active only while DurationUtils reports time left; all other markers are
 * active.
 */
internal val isMarkerActive: (TrackingMapMarker) -> Boolean = { data ->
    if (data is Countdown) DurationUtils.hasTimeLeft(data.duration) else true
}

internal val ignoreNetworkError: (NetworkError) -> Unit = {}

/**
 * The second list comes first in the result, nulls count as empty, and duplicates are kept.
 */
internal val mergeLists: (Pair<List<TimingLoop>?, List<TimingLoop>?>) -> List<TimingLoop> = { (firstList, secondList) ->
    buildList {
        addAll(secondList ?: emptyList())
        addAll(firstList ?: emptyList())
    }
}

internal val toPoiData: (Triple<Boolean?, List<Poi>?, Poi?>) -> PoiData = { (visible, pois, selectedPoi) ->
    PoiData(visible ?: false, pois ?: emptyList(), selectedPoi)
}

/**
 * A null list never shows the empty state. An empty list shows it unless the state is
 * ContentLoading, and a null state counts as not loading.
 */
internal val showEmptyState: (Pair<List<*>?, ContentState?>) -> Boolean = { (items, state) ->
    items != null && items.isEmpty() && state !is ContentLoading
}

/**
 * Hidden while loading or when the weather feature is off.
 */
internal val showWeather: (ContentState?) -> Boolean = { state ->
    Feature.WEATHER.isEnabled() && state !is ContentLoading
}

internal val cachedPois = { cache: PoiCache? ->
    cache?.pois ?: emptyList()
}
