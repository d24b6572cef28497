/*
 * Converts a Ranking to and from a JSON object with snake_case keys such as race_id and
 * timing_type. Every key except filterable must be present and non-null. When filterable is
 * present, the Ranking is built directly. When it is absent, a synthetic constructor found by
 * reflection receives a bit mask so that Ranking's own default applies. That constructor is looked
 * up once and cached in constructorRef.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingJsonAdapter(moshi: Moshi) : JsonAdapter<Ranking>() {
    private val options = JsonReader.Options.of("id", "name", "race_id", "status", "filterable", "timing_type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val rankingStatusAdapter: JsonAdapter<RankingStatus> = moshi.adapter(RankingStatus::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "filterable")

    private val timingTypeAdapter: JsonAdapter<TimingType> = moshi.adapter(TimingType::class.java, emptySet(), "timingType")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; two first calls that
     * race may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<Ranking>? = null

    override fun fromJson(reader: JsonReader): Ranking {
        // False is only a placeholder: when the key is absent, the mask tells the synthetic
        // constructor to ignore this value.
        var filterable: Boolean? = false
        reader.beginObject()
        // Bit 4 set means "filterable" takes its default value in the synthetic constructor
        var mask = -1
        var id: Long? = null
        var name: String? = null
        var raceId: Long? = null
        var status: RankingStatus? = null
        var timingType: TimingType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> raceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_id", "race_id", reader)
                3 -> status = rankingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> {
                    filterable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterable", "filterable", reader)
                    // -17 is -1 with the bit of value 16 cleared (bit 4, the position of
                    // filterable), so filterable is no longer defaulted.
                    mask = -17
                }
                // The first label is the Kotlin property name and the second is the JSON key, and
                // here they differ.
                5 -> timingType = timingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timingType", "timing_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // The mask is -17 exactly when filterable was read, so every value is known and no
        // reflection is needed.
        if (mask == -17) {
            return Ranking(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                raceId = raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                filterable = filterable as Boolean,
                timingType = timingType ?: throw Util.missingProperty("timingType", "timing_type", reader)
            )
        }
        // The parameter types must match Ranking's property order, followed by the Int mask and
        // the default-constructor marker; a mismatch fails at lookup with NoSuchMethodException.
        val localConstructor: Constructor<Ranking> = this.constructorRef
            ?: Ranking::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                RankingStatus::class.java,
                Boolean::class.javaPrimitiveType,
                TimingType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON without filterable leaves the mask at -1, so bit 4 is set and the false
        // placeholder is replaced by the default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            filterable,
            timingType ?: throw Util.missingProperty("timingType", "timing_type", reader),
            mask,
            null
        )
    }

    /**
     * Always writes filterable, so reading this output back takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: Ranking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("race_id")
        longAdapter.toJson(writer, value.raceId)
        writer.name("status")
        rankingStatusAdapter.toJson(writer, value.status)
        writer.name("filterable")
        booleanAdapter.toJson(writer, value.filterable)
        writer.name("timing_type")
        timingTypeAdapter.toJson(writer, value.timingType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Ranking)"
}
