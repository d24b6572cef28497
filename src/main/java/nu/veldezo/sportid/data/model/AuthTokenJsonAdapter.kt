/*
 * Converts AuthToken to and from JSON objects. fromJson reads keys in any order into local
 * nullables, skips unknown keys and lets a repeated key overwrite the earlier value; then it
 * builds the token, throwing if either field is absent. toJson writes both keys in a fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AuthTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthToken>() {
    /**
     * The position in this list is the index that selectName returns, matched by branches 0 and 1
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    override fun fromJson(reader: JsonReader): AuthToken {
        var token: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. A key that never appears throws
                // missingProperty after the loop instead.
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "token",
                    "token",
                    reader,
                )

                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "refresh_token",
                    "refresh_token",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthToken(
            token = token ?: throw missingProperty("token", "token", reader),
            refreshToken = refreshToken ?: throw missingProperty(
                "refresh_token",
                "refresh_token",
                reader,
            ),
        )
    }

    /**
     * Null input throws; callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AuthToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity is the exact length: 21 characters for the prefix, 9 for AuthToken and 1 for
     * the parenthesis, giving 31.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AuthToken").append(')')
    }
}
