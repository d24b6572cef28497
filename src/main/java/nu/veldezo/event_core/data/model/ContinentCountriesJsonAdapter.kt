/*
 * Converts ContinentCountries to and from a JSON object with the keys "continent" and "countries".
 * The enum goes through Moshi's Continent adapter and the array through a List<CountryCount>
 * adapter. Both keys are required: a missing key raises missingProperty after the whole object is
 * read, and a JSON null raises unexpectedNull at once. Extra keys are skipped, and if a key
 * repeats, the last value wins.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContinentCountriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContinentCountries>() {
    /**
     * selectName returns 0 for "continent", 1 for "countries" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("continent", "countries")
    private val continentAdapter: JsonAdapter<Continent> = moshi.adapter(
        Continent::class.java, emptySet(), "continent"
    )
    private val countriesAdapter: JsonAdapter<List<CountryCount>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CountryCount::class.java),
            emptySet(),
            "countries"
        )

    override fun fromJson(reader: JsonReader): ContinentCountries {
        reader.beginObject()
        var continent: Continent? = null
        var countries: List<CountryCount>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The value must be one of the codes declared in Continent, such as "EU".
                    continent = continentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("continent", "continent", reader)
                }

                1 -> {
                    countries = countriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countries", "countries", reader)
                }
            }
        }
        reader.endObject()
        // An empty "countries" array passes; only a missing or null key fails.
        return ContinentCountries(
            continent = continent
                ?: throw Util.missingProperty("continent", "continent", reader),
            countries = countries
                ?: throw Util.missingProperty("countries", "countries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContinentCountries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("continent")
        continentAdapter.toJson(writer, value.continent)
        writer.name("countries")
        countriesAdapter.toJson(writer, value.countries)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the label's length.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(ContinentCountries)") }
}
