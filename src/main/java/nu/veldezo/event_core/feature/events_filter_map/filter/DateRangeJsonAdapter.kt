/*
 * Converts DateRange to and from JSON with Moshi, handing each field to an adapter taken from the
 * Moshi instance. Reading records which optional keys appeared in a bitmask. With both keys
 * present it calls the primary constructor. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached, so missing keys take the data class defaults.
 * Writing always emits all three keys in a fixed order.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {
    /**
     * selectName returns the index of a key in this list, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isPreset")

    private val startAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    private val endAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "end")

    private val isPresetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPreset")

    @Volatile
    private var cachedConstructor: Constructor<DateRange>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DateRange").append(')')
    }

    override fun fromJson(reader: JsonReader): DateRange {
        var start: ZonedDateTime? = null
        // Starts with every bit set; a set bit tells the default constructor to use that
        // parameter's default. Bit 1 is end and bit 2 is isPreset.
        var mask0 = -1
        reader.beginObject()
        var end: ZonedDateTime? = null
        var isPreset = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Start has no default, so it clears no mask bit, and a JSON null is rejected
                    // here.
                    start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                }

                1 -> {
                    end = endAdapter.fromJson(reader)
                    // An explicit null still counts as present and clears bit 1.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    isPreset = isPresetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreset", "isPreset", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, meaning both optional keys were read. If only start
        // and end are read, the mask is -3, so isPreset takes its default.
        if (mask0 == -7) {
            return DateRange(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end,
                isPreset = isPreset,
            )
        } else {
            // The signature matches the generated default-argument constructor: the declared
            // parameters, then the mask, then a marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor ?: (DateRange::class.java.getDeclaredConstructor(
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it })
            // The isPreset local is passed even when it was never read; its mask bit makes the
            // constructor ignore it.
            return localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                end,
                isPreset,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DateRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("end")
        endAdapter.toJson(writer, value_.end)
        writer.name("isPreset")
        isPresetAdapter.toJson(writer, value_.isPreset)
        writer.endObject()
    }
}
