/*
 * Converts NetworkError to and from a JSON object with the keys message, messageRes, errors and
 * status. fromJson records in a bitmask which defaulted keys appeared; if all did it calls the
 * primary constructor, otherwise it calls the Kotlin synthetic default-arguments constructor,
 * found by reflection and kept in constructorRef, so the class's own defaults fill the gaps.
 * toJson writes all four keys in a fixed order.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkError>() {
    @Volatile
    private var constructorRef: Constructor<NetworkError>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "messageRes", "errors", "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Boxed Int type, so messageRes can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "messageRes")

    private val mapAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            emptySet(), "errors"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")

    override fun fromJson(reader: JsonReader): NetworkError {
        var message: String? = null
        var messageRes: Int? = null
        var errors: Map<String, List<String>>? = null
        // The zero only fills the argument slot when status is absent; bit 3 then stays set and
        // the constructor applies the class default.
        var status = 0
        // Bits of properties that were present in the JSON are cleared
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // message has no default, so its bit 0 is never cleared and it is passed as read,
                // or as null if absent.
                0 -> message = stringAdapter.fromJson(reader)

                1 -> {
                    messageRes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    errors = mapAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    // A JSON null for status is rejected with a JsonDataException instead of
                    // falling back to 0.
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -15 is -1 with bits 1, 2 and 3 cleared, so every defaulted key was present; JSON with
        // only message and status leaves -9 and takes the reflective path.
        if (mask0 == -15) {
            return NetworkError(
                message = message,
                messageRes = messageRes,
                errors = errors,
                status = status
            )
        }
        // Some properties are missing: let the default-arguments constructor fill them in
        val localConstructor: Constructor<NetworkError> = this.constructorRef
            ?: NetworkError::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask -9, the set bits 1 and 2 make the constructor use the defaults for messageRes
        // and errors, while message and status keep their parsed values; the trailing null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(message, messageRes, errors, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("messageRes")
        nullableIntAdapter.toJson(writer, value_.messageRes)
        writer.name("errors")
        mapAdapter.toJson(writer, value_.errors)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkError)"
}
