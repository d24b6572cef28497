/*
 * Names the fixed ways the event list can be filtered, each with an Int title. getFilter turns the
 * current preset into an EventFilter by matching on its concrete class. Because the clock is read
 * inside each builder, date-based presets give new bounds on every call; they use the system time
 * zone.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import countries.CountryFactory
import country.Country
import datetime.normalize
import app.event.model.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime

@Keep
sealed class EventFilterPreset(
    val title: Int
) : Parcelable {

    /**
     * Today: only a start of local midnight today is given, limited to events before or during the
     * race.
     */
    private fun getTodayFilter(): EventFilter {
        val date = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).normalize()

        return EventFilter(
            date = DateRange(
                start = date,
            ),
            state = listOf(RaceState.BEFORE, RaceState.DURING)
        )
    }

    /**
     * Upcoming: events after midnight at the start of tomorrow, not yet finished, in ascending
     * order.
     */
    private fun getUpcomingFilter(): EventFilter {
        val date = ZonedDateTime.now()
            .plusDays(1L)
            .with(LocalTime.MIDNIGHT)
            .normalize()

        return EventFilter(
            date_after = date,
            state = listOf(RaceState.BEFORE, RaceState.DURING),
            sort_desc = false
        )
    }

    /**
     * Finished: only events in the AFTER state, newest date_from first.
     */
    private fun getFinishedFilter(): EventFilter {
        return EventFilter(
            state = listOf(RaceState.AFTER),
            sort_by = listOf("date_from"),
            sort_desc = true
        )
    }

    private fun getAllFilter(): EventFilter {
        return EventFilter(
            sort_by = listOf("date_from"),
            sort_desc = true
        )
    }

    /**
     * The country may be null, which passes straight through to EventFilter.
     */
    private fun getCountryFilter(country: Country?): EventFilter {
        return EventFilter(country = country)
    }

    private fun getSportFilter(sport: Sport): EventFilter {
        return EventFilter(sport = listOf(sport))
    }

    private fun getCurrentMonthFilter(): EventFilter {
        val month = YearMonth.now()
        // The range runs from the first day at 00:00 to the day after the month's last day at
        // 00:00. In a 30-day month that is day 1 through day 31, which is the first day of the
        // next month.
        val monthStart = month.atDay(1).atStartOfDay(ZoneId.systemDefault()).normalize()
        val monthEnd = month
            .atEndOfMonth()
            .plusDays(1)
            .atStartOfDay(ZoneId.systemDefault())
            .normalize()
        return EventFilter(
            date = DateRange(monthStart, monthEnd)
        )
    }

    private fun getLiveFilter(): EventFilter {
        return EventFilter(
            state = listOf(RaceState.DURING)
        )
    }

    /**
     * Recent: from midnight seven days ago to the last instant of today, since LocalTime.MAX is
     * 23:59:59.999999999.
     */
    private fun getRecentFilter(): EventFilter {
        val date = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).normalize()

        return EventFilter(
            date = DateRange(
                start = date.minusDays(7),
                end = date.with(LocalTime.MAX)
            )
        )
    }

    /**
     * Type checks cover the presets that carry data; the singletons by their class.
     */
    fun getFilter(): EventFilter = when (this) {
        is SportFilterPreset -> getSportFilter(sport)
        is CountryFilterPreset -> getCountryFilter(CountryFactory.countryFor(country))
        is TodayFilterPreset -> getTodayFilter()
        is UpcomingFilterPreset -> getUpcomingFilter()
        is FinishedFilterPreset -> getFinishedFilter()
        is AllFilterPreset -> getAllFilter()
        is MonthFilterPreset -> getCurrentMonthFilter()
        is LiveFilterPreset -> getLiveFilter()
        is RecentFilterPreset -> getRecentFilter()
    }

    companion object
}
