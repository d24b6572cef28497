package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EventsOverview. sports, today, upcoming, finished and countries are required;
 * an absent id keeps the single cached row's id 0.
 */
class EventsOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<EventsOverview>() {
  private val options = JsonReader.Options.of("id", "sports", "today", "upcoming", "finished",
      "countries")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val listOfSportCountAdapter: JsonAdapter<List<SportCount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportCount::class.java),
          emptySet(), "sports")

  private val eventCategoryCollectionAdapter: JsonAdapter<EventCategoryCollection> =
      moshi.adapter(EventCategoryCollection::class.java, emptySet(), "today")

  private val listOfCountryCountAdapter: JsonAdapter<List<CountryCount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryCount::class.java),
          emptySet(), "countries")

  override fun fromJson(reader: JsonReader): EventsOverview {
    var id = 0
    var sports: List<SportCount>? = null
    var today: EventCategoryCollection? = null
    var upcoming: EventCategoryCollection? = null
    var finished: EventCategoryCollection? = null
    var countries: List<CountryCount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> sports = listOfSportCountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sports", "sports", reader)
        2 -> today = eventCategoryCollectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("today", "today", reader)
        3 -> upcoming = eventCategoryCollectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("upcoming", "upcoming", reader)
        4 -> finished = eventCategoryCollectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("finished", "finished", reader)
        5 -> countries = listOfCountryCountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("countries", "countries", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventsOverview(
        id = id,
        sports = sports ?: throw Util.missingProperty("sports", "sports", reader),
        today = today ?: throw Util.missingProperty("today", "today", reader),
        upcoming = upcoming ?: throw Util.missingProperty("upcoming", "upcoming", reader),
        finished = finished ?: throw Util.missingProperty("finished", "finished", reader),
        countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: EventsOverview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("sports")
    listOfSportCountAdapter.toJson(writer, value.sports)
    writer.name("today")
    eventCategoryCollectionAdapter.toJson(writer, value.today)
    writer.name("upcoming")
    eventCategoryCollectionAdapter.toJson(writer, value.upcoming)
    writer.name("finished")
    eventCategoryCollectionAdapter.toJson(writer, value.finished)
    writer.name("countries")
    listOfCountryCountAdapter.toJson(writer, value.countries)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EventsOverview)"
}
