package converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.data.model.TimingLoop
import app.geojson.FeatureCollectionGeometry
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Room type converters of the event database: dates are kept as ISO zoned date-time text, and
 * lists and nested models as JSON text written and read with the app's [moshi].
 */
class JsonConverters(val moshi: Moshi) {

    fun toZonedDateTime(value: String?): ZonedDateTime? =
        value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }

    fun parseZonedDateTime(value: String?): ZonedDateTime? = toZonedDateTime(value)

    fun parseDateTime(value: String?): ZonedDateTime? = toZonedDateTime(value)

    fun toDateString(value: ZonedDateTime?): String? = value?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)

    fun encodeTimestamp(value: ZonedDateTime?): String? = toDateString(value)

    fun toRaceState(value: String?): RaceState? = value?.let { adapter(RaceState::class.java).fromJson(it) }

    fun raceStateToJson(value: RaceState?): String? = value?.let { adapter(RaceState::class.java).toJson(it) }

    fun toSportList(value: String?): List<Sport>? = fromJson(listType(Sport::class.java), value)

    fun allSportsToJson(value: List<Sport>?): String? = toJson(listType(Sport::class.java), value)

    fun toApplication(value: String?): Application? = value?.let { adapter(Application::class.java).fromJson(it) }

    fun applicationToJson(value: Application?): String? = value?.let { adapter(Application::class.java).toJson(it) }

    fun toFeatureList(value: String?): List<String>? = fromJson(listType(String::class.java), value)

    fun featuresToJson(value: List<String>?): String? = toJson(listType(String::class.java), value)

    fun parseProfile(value: String?): ParticipantProfile? = value?.let { adapter(ParticipantProfile::class.java).fromJson(it) }

    fun parseEvent(value: String?): ParticipantEvent? = value?.let { adapter(ParticipantEvent::class.java).fromJson(it) }

    fun parseRace(value: String?): Race? = value?.let { adapter(Race::class.java).fromJson(it) }

    fun parseLastPassing(value: String?): LastPassing? = value?.let { adapter(LastPassing::class.java).fromJson(it) }

    fun toRaceStats(value: String?): RaceStats? = value?.let { adapter(RaceStats::class.java).fromJson(it) }

    fun toFeatureCollectionGeometry(value: String?): FeatureCollectionGeometry? =
        value?.let { adapter(FeatureCollectionGeometry::class.java).fromJson(it) }

    fun toTimingLoops(value: String?): List<TimingLoop>? = fromJson(listType(TimingLoop::class.java), value)

    fun parsePositions(value: String?): Positions? = value?.let { adapter(Positions::class.java).fromJson(it) }

    fun encodePositions(value: Positions?): String? = value?.let { adapter(Positions::class.java).toJson(it) }

    fun toPoiList(value: String?): List<Poi>? = fromJson(listType(Poi::class.java), value)

    fun fromPoiList(value: List<Poi>?): String? = toJson(listType(Poi::class.java), value)

    fun toSportSplitsList(value: String?): List<SportSplits>? = fromJson(listType(SportSplits::class.java), value)

    fun parseEvents(value: String?): List<Event>? = fromJson(listType(Event::class.java), value)

    fun toShortcutList(value: String?): List<ListShortcut>? = fromJson(listType(ListShortcut::class.java), value)

    fun fromShortcutList(value: List<ListShortcut>?): String? = toJson(listType(ListShortcut::class.java), value)

    /** The timeline's shortcuts column. */
    fun monthsFromJson(value: String?): List<ListShortcut>? = toShortcutList(value)

    fun toEventSettings(value: String?): EventSettings? = value?.let { adapter(EventSettings::class.java).fromJson(it) }

    fun fromEventSettings(value: EventSettings?): String? = value?.let { adapter(EventSettings::class.java).toJson(it) }

    fun toStringMap(value: String?): Map<String, String>? = fromJson(stringMapType, value)

    private fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    private fun listType(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    private fun <T> fromJson(type: Type, value: String?): T? =
        value?.let { moshi.adapter<T>(type).fromJson(it) }

    private fun <T> toJson(type: Type, value: T?): String? =
        value?.let { moshi.adapter<T>(type).toJson(it) }

    private companion object {
        val stringMapType: Type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    }
}
