package adapters

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import country.Country
import java.lang.reflect.Type
import nl.quanoro.country_data.model.Continent

/**
 * Adapter factory of the country data's Moshi (WorldInitializer): reads a country of the raw
 * countries file, `{"name", "alpha2", "alpha3", "continent"}`, and finds its flag in the app's
 * drawables by its alpha-2 code through the context (0 when the app has no such flag).
 */
class ContextFactory(private val context: Context) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != Country::class.java) return null
        val continentAdapter = moshi.adapter(Continent::class.java)
        return object : JsonAdapter<Country>() {
            private val options = JsonReader.Options.of("name", "alpha2", "alpha3", "continent")

            override fun fromJson(reader: JsonReader): Country {
                var name = ""
                var alpha2 = ""
                var alpha3 = ""
                var continent = Continent.UNKNOWN
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> name = reader.nextString()
                        1 -> alpha2 = reader.nextString()
                        2 -> alpha3 = reader.nextString()
                        3 -> continent = continentAdapter.fromJson(reader) ?: Continent.UNKNOWN
                        else -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                val flag = context.resources.getIdentifier(alpha2.lowercase(), "drawable", context.packageName)
                return Country(name, alpha2, alpha3, continent, flag)
            }

            override fun toJson(writer: JsonWriter, value: Country?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                writer.beginObject()
                writer.name("name").value(value.name)
                writer.name("alpha2").value(value.alpha2)
                writer.name("alpha3").value(value.alpha3)
                writer.name("continent")
                continentAdapter.toJson(writer, value.continent)
                writer.endObject()
            }
        }
    }
}
