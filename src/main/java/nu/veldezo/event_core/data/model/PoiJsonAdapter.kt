/*
 * Converts Poi to and from a JSON object with seven keys. fromJson reads the keys in any order and
 * skips unknown ones. It requires "name", "address", "latitude" and "longitude" to be present and
 * non-null. "icon", "group" and "distance_on_track" may be null or absent, and then become null.
 * toJson writes all seven keys in a fixed order, and the JSON name "distance_on_track" maps to the
 * property distanceOnTrack.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {

    /**
     * The position of each key in this list is the index selectName returns, and it must match
     * cases 0 to 6 in fromJson.
     */
    private val options = JsonReader.Options.of(
        "name",
        "icon",
        "group",
        "address",
        "latitude",
        "longitude",
        "distance_on_track",
    )

    /**
     * This adapter is also used for "address". Because it is non-null, a JSON null there fails
     * through unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "group")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")
    /**
     * This uses the boxed Double type, so a JSON null decodes to null instead of failing, unlike
     * doubleAdapter, which is used for latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "distance_on_track")

    override fun fromJson(reader: JsonReader): Poi {
        // Each local stays null until its key is read, which is how a missing required key is
        // found after the loop.
        var name: String? = null
        var icon: Icon? = null
        var group: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distanceOnTrack: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> icon = nullableIconAdapter.fromJson(reader)
                2 -> group = nullableStringAdapter.fromJson(reader)
                3 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address", reader)
                4 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude", "latitude", reader)
                5 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude", "longitude", reader)
                6 -> distanceOnTrack = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object has been read. They are checked
        // in constructor order (name, address, latitude, longitude), so the error names the first
        // one that is missing.
        reader.endObject()
        return Poi(
            name = name ?: throw missingProperty("name", "name", reader),
            icon = icon,
            group = group,
            address = address ?: throw missingProperty("address", "address", reader),
            latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw missingProperty("longitude", "longitude", reader),
            distanceOnTrack = distanceOnTrack
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value_.group)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("distance_on_track")
        nullableDoubleAdapter.toJson(writer, value_.distanceOnTrack)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Poi").append(')')
    }
}
