package app.race

import app.flow.SportsDataMapper
import app.geojson.Feature
import app.geojson.FeatureCollectionGeometry
import app.geojson.LineStringGeometry
import app.geojson.Position
import app.ui.helpers.ViewUtils
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live-tracking rules: the race list's date groups, the expected finish, what the map places along a route. */
@RunWith(RobolectricTestRunner::class)
class LiveTrackingRulesTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private val day1 = ZonedDateTime.parse("2026-04-11T10:00:00+02:00")
    private val day2 = ZonedDateTime.parse("2026-04-12T09:00:00+02:00")

    private fun race(
        id: Long, name: String, start: ZonedDateTime = day2, sport: Sport = Sport.RUNNING, averageSpeed: Double = 0.0,
        timelines: List<TimingLoop> = emptyList(), route: FeatureCollectionGeometry? = null,
    ) = Race(
        id = id, name = name, start = start, distance = 10000.0, state = RaceState.BEFORE, sport = sport,
        startType = RaceStartType.CHIPTIME, route = route, timelines = timelines, averageSpeed = averageSpeed,
    )

    private fun loop(id: Long, type: TimingLoopType, at: Double, hidden: Boolean = false) =
        TimingLoop(id, "L$id", type, 52.0 + at / 100000, 4.0, null, distanceFromStart = at, isHidden = hidden)

    /**
     * More than six races are grouped by start day (the days in date order, each group in name order, the picked days marked); six or
     * fewer form one undated group that is always open. Slips caught: threshold off by one, grouping by name,
     * the selected race or day not marked.
     */
    @Test
    fun raceListGroupsByStartDayOnlyPastSixRaces() {
        val races = listOf(
            race(1, "Half", day2), race(2, "Kids 1K", day1), race(3, "Marathon", day2), race(4, "10K", day2),
            race(5, "Family 5K", day1), race(6, "Relay", day2), race(7, "Walk", day1),
        )
        val groups = RaceDateGrouper(races, selectedRaceId = 3, selectedDates = listOf(day1.toLocalDate()))()
            .map { it.isSelected to it.item as RaceDate }
        assertEquals(listOf(LocalDate.of(2026, 4, 11), LocalDate.of(2026, 4, 12)), groups.map { it.second.date })
        assertEquals(listOf(true, false), groups.map { it.first })
        assertEquals(listOf("10K", "Half", "Marathon", "Relay"), groups[1].second.races.map { it.item.name })
        assertEquals(listOf(3L), groups.flatMap { it.second.races }.filter { it.isSelected }.map { it.item.id })

        val few = RaceDateGrouper(races.take(6), selectedRaceId = 0, selectedDates = emptyList())()
        val only = few.single()
        assertEquals(true, only.isSelected)
        assertEquals(null, (only.item as RaceDate).date)
        assertEquals(listOf("10K", "Family 5K", "Half", "Kids 1K", "Marathon", "Relay"),
            (only.item as RaceDate).races.map { it.item.name })
    }

    /** The expected finish is start + distance / the race's average speed, or the sport's usual speed without one. */
    @Test
    fun expectedFinishUsesTheAverageSpeedElseTheSportsSpeed() {
        assertEquals(day2.plusSeconds(2000), race(1, "10K", averageSpeed = 5.0).getEstimatedFinish())
        assertEquals(day2.plusSeconds(2380), race(1, "10K").getEstimatedFinish()) // 10000 / 4.2 m/s
        assertEquals(day2.plusSeconds(598), race(1, "Bike", sport = Sport.CYCLING).getEstimatedFinish()) // / 16.7
    }

    /** The map marks the race's timing loops in route order, hidden ones left off; no race, no marks. */
    @Test
    fun hiddenTimingLoopsAreLeftOffTheMap() {
        val loops = listOf(
            loop(1, TimingLoopType.START, 0.0), loop(2, TimingLoopType.SPLIT, 5000.0, hidden = true),
            loop(3, TimingLoopType.SPLIT, 7500.0), loop(4, TimingLoopType.FINISH, 10000.0),
        )
        assertEquals(listOf(loops[0], loops[2], loops[3]).map { LatLng(it.latitude, it.longitude) },
            map(1, race(1, "10K", timelines = loops)))
        assertEquals(emptyList<LatLng>(), map(1, null))
    }

    /**
     * The route map's points: start and finish, then at most four splits spread evenly over the splits (both ends
     * kept), all ordered by distance along the route. With nine splits that is splits 1, 4, 6 and 9.
     */
    @Test
    fun routeMapSpreadsAtMostFourSplitsBetweenStartAndFinish() {
        val route = FeatureCollectionGeometry(listOf(Feature(null, LineStringGeometry(arrayListOf(
            Position(4.0, 52.0, null), Position(4.0, 52.1, null),
        )), emptyMap())))
        val splits = (1L..9L).map { loop(10 + it, TimingLoopType.SPLIT, it * 1000.0) }
        val race = race(1, "10K", route = route, timelines =
            listOf(loop(1, TimingLoopType.FINISH, 10000.0), loop(2, TimingLoopType.START, 0.0)) + splits)

        val points = ViewUtils.buildRaceMapPoints(RuntimeEnvironment.getApplication(), race, emptyList())
        assertEquals(listOf("Start Line", "L11", "L14", "L16", "L19", "Finish Line"), points.map { it.title })
        assertEquals(listOf(0.0, 1000.0, 4000.0, 6000.0, 9000.0, 10000.0), points.map { it.distance })
        assertEquals(emptyList<Any>(), ViewUtils.buildRaceMapPoints(
            RuntimeEnvironment.getApplication(), race.copy(timelines = splits), emptyList()))
    }

    private fun map(kind: Int, value: Any?): Any? = runBlocking {
        var out: Any? = null
        SportsDataMapper(FlowCollector { out = it }, kind).emit(value)
        out
    }
}
