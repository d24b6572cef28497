/*
 * Converts RaceStats to and from JSON with Moshi, using one nullable Int adapter for the three
 * counts and the average age and one nullable String adapter for the two records. Reading clears
 * one mask bit per key seen. When all six keys arrived, the normal constructor runs; otherwise a
 * cached default-arguments constructor receives the mask, so missing counts become 0 and a missing
 * record or age becomes null. Writing emits all six keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RaceStatsJsonAdapter(moshi: Moshi) : JsonAdapter<RaceStats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_participants_count",
        "male_participants_count", "female_participants_count", "male_record", "female_record",
        "average_age")
    /**
     * Its name hint says total_participants_count, but it also reads and writes the other two
     * counts and average_age.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "total_participants_count")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "male_record")

    @Volatile
    private var constructorRef: Constructor<RaceStats>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RaceStats {
        var totalParticipantsCount: Int? = null
        var maleParticipantsCount: Int? = null
        var femaleParticipantsCount: Int? = null
        var maleRecord: String? = null
        var femaleRecord: String? = null
        var averageAge: Int? = null
        // Bits 0 to 5 match the six constructor parameters, all of which have defaults; a bit left
        // set means use that default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is kept and clears the bit, so
                    // {"total_participants_count": null} yields null rather than the default 0.
                    totalParticipantsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    maleParticipantsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    femaleParticipantsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    maleRecord = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    femaleRecord = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    averageAge = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared. An empty object leaves the mask at -1, so the
        // reflective path yields counts of 0 and null records and age.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RaceStats(
                totalParticipantsCount = totalParticipantsCount,
                maleParticipantsCount = maleParticipantsCount,
                femaleParticipantsCount = femaleParticipantsCount,
                maleRecord = maleRecord,
                femaleRecord = femaleRecord,
                averageAge = averageAge,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Six parameter types followed by the Int mask and DefaultConstructorMarker of
                // Kotlin's default-arguments constructor; this list must track the RaceStats
                // constructor.
                localConstructor = RaceStats::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                this.constructorRef = localConstructor
            }
            // Values for absent keys are null here but ignored because their bits remain set; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                totalParticipantsCount,
                maleParticipantsCount,
                femaleParticipantsCount,
                maleRecord,
                femaleRecord,
                averageAge,
                mask,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RaceStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys in options order; null values follow the writer's null-serialization
        // setting.
        writer.beginObject()
        writer.name("total_participants_count")
        nullableIntAdapter.toJson(writer, value.totalParticipantsCount)
        writer.name("male_participants_count")
        nullableIntAdapter.toJson(writer, value.maleParticipantsCount)
        writer.name("female_participants_count")
        nullableIntAdapter.toJson(writer, value.femaleParticipantsCount)
        writer.name("male_record")
        nullableStringAdapter.toJson(writer, value.maleRecord)
        writer.name("female_record")
        nullableStringAdapter.toJson(writer, value.femaleRecord)
        writer.name("average_age")
        nullableIntAdapter.toJson(writer, value.averageAge)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RaceStats)"
    }
}
