package nu.veldezo.event_core.data.model

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.api.CountriesApi
import app.countrylist.CountryListViewModel
import app.event.model.EventFilter
import app.repository.CountryRepository
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit

/** The events-discovery rules: what each filter preset asks the server, when a search counts as a filter, the country list. */
class EventDiscoveryRulesTest {

    private val zone = ZoneId.systemDefault()

    /** Slips caught: race states of live/finished swapped, a sort direction flipped, a state sneaking into "all". */
    @Test
    fun statePresetsAskForTheirRaceStatesAndOrder() {
        val live = LiveFilterPreset.live.getFilter()
        assertEquals(listOf(RaceState.DURING), live.state)
        assertNull(live.sort_desc)

        val finished = FinishedFilterPreset.finished.getFilter()
        assertEquals(listOf(RaceState.AFTER), finished.state)
        assertEquals(listOf("date_from"), finished.sort_by)
        assertEquals(true, finished.sort_desc)

        val all = AllFilterPreset.all.getFilter()
        assertNull(all.state)
        assertNull(all.date)
        assertEquals(true, all.sort_desc)
    }

    /**
     * Today starts at today's midnight, upcoming at tomorrow's (soonest first, not yet finished), the month runs
     * from the 1st to the 1st of the next month; all sent in UTC. Slips caught: off-by-one day, month end on the
     * last day (loses it), zone not normalised.
     */
    @Test
    fun datePresetsCoverTheirWindows() {
        // The presets read the clock themselves: all on one day (once more if a midnight passed meanwhile).
        val day = LocalDate.now(zone)
        val today = TodayFilterPreset.today.getFilter()
        val upcoming = UpcomingFilterPreset.upcoming.getFilter()
        val month = MonthFilterPreset.month.getFilter().date!!
        if (LocalDate.now(zone) != day) return datePresetsCoverTheirWindows()
        assertEquals(day.atStartOfDay(zone).toInstant(), today.date!!.start.toInstant())
        assertEquals(ZoneOffset.UTC, today.date!!.start.zone)
        assertEquals(listOf(RaceState.BEFORE, RaceState.DURING), today.state)

        assertEquals(day.plusDays(1).atStartOfDay(zone).toInstant(), upcoming.date_after!!.toInstant())
        assertEquals(listOf(RaceState.BEFORE, RaceState.DURING), upcoming.state)
        assertEquals(false, upcoming.sort_desc)

        val thisMonth = YearMonth.from(day)
        assertEquals(thisMonth.atDay(1).atStartOfDay(zone).toInstant(), month.start.toInstant())
        assertEquals(thisMonth.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant(), month.end!!.toInstant())
    }

    /** A typed search or a sort order alone is no filter (the filter badge stays off); any preset field is. */
    @Test
    fun aSearchQueryOrSortAloneIsNotAFilter() {
        assertFalse(EventFilter(query = "marathon", sort_by = listOf("date_from"), sort_desc = true).hasAnyFilter())
        assertFalse(AllFilterPreset.all.getFilter().copy(query = "geneva").hasAnyFilter())
        assertTrue(LiveFilterPreset.live.getFilter().copy(query = "geneva").hasAnyFilter())
        assertTrue(SportFilterPreset(Sport.CYCLING).getFilter().hasAnyFilter())
    }

    /** Country list: opening one continent replaces only its row, in place; the others stay closed and in order. */
    @Test
    fun expandingAContinentReplacesOnlyItsRow() {
        val viewModel = CountryListViewModel(CountryRepository(unusedApi))
        viewModel.updateContinent(Continent.ASIA, emptyList(), expanded = true)

        val rows = viewModel.items.value!!
        assertEquals(Continent.values().toList(), rows.map { it.continent })
        assertEquals(listOf(Continent.ASIA), rows.filter { it.expanded }.map { it.continent })

        viewModel.updateContinent(Continent.ASIA, emptyList(), expanded = false)
        assertTrue(viewModel.items.value!!.none { it.expanded })
    }

    /** The list is built locally: the real Retrofit-made API, never called. */
    private val unusedApi = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(CountriesApi::class.java)

    @Before
    fun liveDataOnThisThread() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    })

    @After
    fun restoreLiveData() = ArchTaskExecutor.getInstance().setDelegate(null)
}
