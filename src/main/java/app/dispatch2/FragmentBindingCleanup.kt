/*
 * Packs many one-argument lambda bodies into one Function1, with the body chosen by the integer
 * kind passed to the constructor. invoke casts the argument to the type that branch expects and
 * throws ClassCastException on a mismatch. The branches fall into three groups. Binding teardown
 * detaches RecyclerView adapters and returns Unit. Mappers turn values or Pair/Triple bundles into
 * lists, booleans or UI data. The rest parse strings or log SDK events. Many mappers turn a null
 * input into an empty list, null or false, but kinds 24 and 25 require a non-null string. Any kind
 * not listed reaches the last branch, which checks a GPS tracking session.
 */
package app.dispatch2

import androidx.viewbinding.ViewBinding
import app.event.model.BaseMarker
import app.event.model.DailyForecast
import app.event.model.EventFilter
import app.event.model.GpsLiveTrackingSession
import app.event.model.ListShortcutsEntity
import app.event.model.PoiData
import app.event.model.SelectableRanking
import app.event.model.StartRacePreviewAction
import app.layouts.EventsListBinding
import app.layouts.FollowersBinding
import app.layouts.RankingListBinding
import app.layouts.RecyclerLayoutBinding
import app.layouts.RefreshAppBarBinding
import app.layouts.SearchRankingBinding
import app.ranking2.FilterItemData
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelError
import eventfilter.SelectableEventFilterPreset
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlin.coroutines.CoroutineContext
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender
import app.logging.Log2
import app.util.format
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Each kind selects one of the one-argument lambda bodies.
public class FragmentBindingCleanup(public val kind: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? = when (kind) {
      0 -> {
        val key = p1 as CoroutineContext.Element?
        when {
          // Anything that is not a CoroutineDispatcher, including null, gives null.
          key is kotlinx.coroutines.CoroutineDispatcher -> key
          else -> null
        }
      }
      1 -> {
        val time = p1 as ZonedDateTime
        // Converts the instant to the device's default zone before formatting, so the same
        // ZonedDateTime shows a different clock time on devices in different zones.
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(time.withZoneSameInstant(ZoneId.systemDefault()))
      }
      2 -> {
        val binding = p1 as RecyclerLayoutBinding
        // Setting the adapter to null drops the RecyclerView's link to it, so the adapter no
        // longer stays attached to this binding's views.
        binding.recyclerView.adapter = null
        Unit
      }
      3 -> {
        val binding = p1 as EventsListBinding
        binding.eventsList.adapter = null
        // Both lists in the binding are detached, not just the visible one.
        binding.loadingList.adapter = null
        Unit
      }
      4 -> {
        val triple = p1 as Triple<*, *, *>
        val firstVisited = triple.first as EventFilterPreset?
        val visitedEventFiltersForLocation = triple.second as List<EventFilterPreset>?
        val latestFilter = triple.third as EventFilter?
        visitedEventFiltersForLocation?.map{it -> val isSelected = it == firstVisited && it.getFilter() == (latestFilter ?: EventFilter())
        SelectableEventFilterPreset(it,isSelected) } ?: emptyList<SelectableEventFilterPreset>()
      }
      5 -> {
        val binding = p1 as RankingListBinding
        binding.rankingRecycler.adapter = null
        val recyclerView = binding.resultsRecycler
        // Clears the scroll listener as well as the adapter, so the listener is not kept by the
        // recycler.
        recyclerView.setOnScrollChangeListener(null)
        recyclerView.adapter = null
        Unit
      }
      6 -> {
        val pair = p1 as Pair<*, *>
        val rankings = pair.first as List<Ranking>?
        val selectedRankingId = pair.second as Long?
        rankings.orEmpty().map{it -> val isSelected = selectedRankingId != null && it.id == selectedRankingId
        SelectableRanking(it,isSelected) }
      }
      7 -> {
        val it = p1 as RankingFilter?
        when {
          it == null -> false
          // Gives true only for a non-null filter with at least one parameter.
          it.parameters.isEmpty() -> false
          else -> true
        }
      }
      8 -> {
        val pair = p1 as Pair<*, *>
        val loggedInUserId = pair.first as Long?
        val rankingParticipantId = pair.second as Long?
        when {
          loggedInUserId == null -> false
          // Gives true only when both ids are present; their values are not compared.
          rankingParticipantId == null -> false
          else -> true
        }
      }
      9 -> {
        val it = p1 as Participant?
        when {
          it == null -> false
          // A non-null participant gives true only when the PROFILE feature is enabled.
          Feature.PROFILE.isEnabled() -> true
          else -> false
        }
      }
      10 -> {
        val binding = p1 as SearchRankingBinding
        binding.recyclerView.adapter = null
        Unit
      }
      11 -> {
        val pair = p1 as Pair<*, *>
        val filters = pair.first as List<FilterOption>?
        val values = pair.second as Map<Any?, String>?
        filters?.map{it -> FilterItemData(it,values?.get(it.key)) } ?: emptyList<FilterItemData>()
      }
      12 -> {
        val it = p1 as Race?
        it?.name
      }
      13 -> {
        val it = p1 as Race?
        it?.timelines.orEmpty().filterNot{it.isHidden}.map{it ->
          com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
        }
      }
      14 -> {
        val pair = p1 as Pair<*, *>
        val liveParticipantLocations = pair.first as List<Poi>?
        val pastParticipantLocations = pair.second as List<Poi>?
        buildList {
          val resultLiveLocations = pastParticipantLocations.orEmpty()
          val resultPastLocations = liveParticipantLocations.orEmpty()
          // The result holds the second element's entries first and then the first element's, and
          // a null side adds nothing.
          addAll(resultLiveLocations)
          addAll(resultPastLocations)
        }
      }
      15 -> {
        val triple = p1 as Triple<*, *, *>
        val isLoading = triple.first as Boolean?
        val pois = triple.second as List<Poi>?
        val sasUrl = triple.third as Poi?
        PoiData(isLoading ?: false,pois.orEmpty(),sasUrl)
      }
      16 -> {
        val it = p1 as BaseMarker?
        when {
          !Feature.WEATHER.isEnabled() -> false
          // Gives true only when WEATHER is enabled and the marker is not a
          // StartRacePreviewAction; a null marker also gives true.
          it is StartRacePreviewAction -> false
          else -> true
        }
      }
      17 -> {
        val it = p1 as PoiCache?
        it?.pois.orEmpty()
      }
      18 -> {
        val it = p1 as Map<*, DailyForecast>
        // Returns the forecasts in the map's own iteration order, with the keys dropped.
        it.values
      }
      19 -> {
        val it = p1 as ListShortcutsEntity?
        it?.items.orEmpty()
      }
      20 -> {
        val binding = p1 as FollowersBinding
        binding.recyclerView.adapter = null
        Unit
      }
      21 -> {
        val binding = p1 as RefreshAppBarBinding
        binding.recyclerView.adapter = null
        Unit
      }
      22 -> {
        val binding = p1 as ViewBinding
        Unit
      }
      23 -> {
        val it = p1 as LocalDate?
        if (it != null) it.format(FormatStyle.SHORT) else null
      }
      24 -> {
        val it = p1 as String?
        countries.CountryFactory.create(it!!)
      }
      25 -> {
        val it = p1 as String?
        Gender.valueOf(it!!)
      }
      26 -> {
        val it = p1 as Participant
        Unit
      }
      27 -> {
        val error = p1 as CloseChannelError
        // Errors are only logged; nothing is retried or passed on.
        Log2.d("Close Channel SDK Error:" + error)
        Unit
      }
      28 -> {
        val channel = p1 as Channel
        Log2.d("Close Channel SDK", "Added channel:" + channel.name)
        Unit
      }
      else -> {
        val it = p1 as GpsLiveTrackingSession?
        if (it != null) {
          // Gives true only for a non-null session whose state is Started.
          it.state == GpsSessionState.Started
        } else {
          false
        }
      }
  }
}
