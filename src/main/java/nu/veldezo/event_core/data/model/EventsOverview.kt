package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * The events overview: event counts per sport and per country and the today, upcoming and
 * finished categories. A single row is cached in the events_overview table.
 */
@Entity(tableName = "events_overview")
@JsonClass(generateAdapter = true)
data class EventsOverview(
    @PrimaryKey
    val id: Int = 0,
    val sports: List<SportCount>,
    val today: EventCategoryCollection,
    val upcoming: EventCategoryCollection,
    val finished: EventCategoryCollection,
    val countries: List<CountryCount>,
)
