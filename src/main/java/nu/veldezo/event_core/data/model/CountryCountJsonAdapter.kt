/*
 * Reads and writes CountryCount as a JSON object with the keys "country" and "count". It takes the
 * Country adapter from Moshi and uses a primitive Int adapter for the count. fromJson loops over
 * the keys, skipping unknown ones, and requires both values once the object is closed. toJson
 * always writes country before count.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import country.Country

class CountryCountJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCount>() {
    /**
     * Index 0 is "country" and index 1 is "count"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "count")
    private val countryAdapter: JsonAdapter<Country> = moshi.adapter(
        Country::class.java, emptySet(), "country"
    )
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "count"
    )

    override fun fromJson(reader: JsonReader): CountryCount {
        reader.beginObject()
        var country: Country? = null
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    country = countryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                }

                1 -> {
                    // A null result stops parsing with unexpectedNull rather than defaulting to 0.
                    count = countAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                }
            }
        }
        reader.endObject()
        // For example, an object with "country", "count": 3 and "rank": 1 gives a count of 3 and
        // ignores "rank"; if "count" is left out, missingProperty is thrown.
        return CountryCount(
            country = country ?: throw Util.missingProperty("country", "country", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryCount?) {
        // Writing a null value needs the adapter wrapped with nullSafe(); a bare null throws here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(CountryCount)") }
}
