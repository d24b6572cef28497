/*
 * Converts Positions to and from a JSON object with optional "gender" and "overall" integers.
 * fromJson records in a bit mask which keys appeared. When both appeared, it calls the constructor
 * directly. Otherwise it calls Kotlin's synthetic default-arguments constructor, cached after the
 * first reflective lookup, so that absent keys take the declared null defaults. toJson always
 * writes both keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PositionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Positions>() {

    private val options = JsonReader.Options.of(
        "gender",
        "overall",
    )

    /**
     * One boxed Int adapter serves both keys, so a JSON null is accepted for either of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "gender",
    )

    @Volatile
    private var constructorRef: Constructor<Positions>? = null

    override fun fromJson(reader: JsonReader): Positions {
        var gender: Int? = null
        var overall: Int? = null
        // Bit mask of constructor parameters still left at their default values
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit JSON null, so null is then passed as a
                    // value rather than taken as a default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    overall = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, if only "gender" is present, mask0 is 0xFFFFFFFE, not 0xFFFFFFFC. Bit 1
        // stays set, so the reflective constructor gives overall its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            Positions(
                gender = gender,
                overall = overall,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: two boxed Ints,
            // then the int mask, then the marker class.
            val constructor = constructorRef ?: Positions::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            constructor.newInstance(
                gender,
                overall,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Positions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("overall")
        nullableIntAdapter.toJson(writer, value_.overall)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Positions").append(')')
    }
}
