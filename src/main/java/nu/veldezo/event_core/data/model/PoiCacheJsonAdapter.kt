/*
 * Converts PoiCache to and from a JSON object with "eventId", "raceId" and "pois". fromJson
 * rejects a JSON null for any of the three keys and requires "raceId" and "pois" to be present. It
 * lets "eventId" be absent, and then builds the object through Kotlin's synthetic
 * default-arguments constructor, which it finds once by reflection and caches. toJson writes the
 * three keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PoiCacheJsonAdapter(moshi: Moshi) : JsonAdapter<PoiCache>() {

    /**
     * selectName returns the position of a key in this list, so the cases 0, 1 and 2 in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "raceId", "pois")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "eventId")

    private val nullableListOfPoiAdapter: JsonAdapter<List<Poi>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Poi::class.java), emptySet(), "pois",
    )

    /**
     * The constructor is filled in on the first fallback call. Volatile makes the write visible to
     * other threads, and if several first calls run at once, each may look it up and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PoiCache>? = null

    override fun fromJson(reader: JsonReader): PoiCache {
        // The value starts at 0L so that the reflective call always gets a non-null long. When
        // "eventId" is absent, bit 0 stays set and the constructor uses the declared default
        // instead of this value.
        var eventIdBox: Long? = 0L
        // Bit mask of constructor parameters still left at their default values
        var mask0 = -1
        var raceId: Long? = null
        var pois: List<Poi>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventIdBox = longAdapter.fromJson(reader)
                    if (eventIdBox == null) throw unexpectedNull("eventId", "eventId", reader)
                    // Clearing bit 0 records that eventId came from the JSON. If the key repeats,
                    // the bit is cleared again and the last value wins.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    raceId = longAdapter.fromJson(reader)
                    if (raceId == null) throw unexpectedNull("raceId", "raceId", reader)
                }
                2 -> {
                    pois = nullableListOfPoiAdapter.fromJson(reader)
                    if (pois == null) throw unexpectedNull("pois", "pois", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, when "eventId" is present, mask0 is -1 and 0xFFFFFFFE, which is 0xFFFFFFFE,
        // so the plain constructor is used. When it is absent, mask0 stays -1 and the reflective
        // path runs.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            PoiCache(
                eventId = eventIdBox!!,
                raceId = raceId ?: throw missingProperty("raceId", "raceId", reader),
                pois = pois ?: throw missingProperty("pois", "pois", reader)
            )
        } else {
            val constructor = constructorRef ?: PoiCache::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // The last two arguments are the mask, which marks the parameters that take defaults,
            // and the marker slot that the synthetic constructor requires, passed as null.
            constructor.newInstance(
                eventIdBox,
                raceId ?: throw missingProperty("raceId", "raceId", reader),
                pois ?: throw missingProperty("pois", "pois", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PoiCache?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eventId")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("raceId")
        longAdapter.toJson(writer, value_.raceId)
        writer.name("pois")
        nullableListOfPoiAdapter.toJson(writer, value_.pois)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PoiCache").append(')')
    }
}
