/*
 * Converts Location to and from JSON. fromJson collects each of the twelve keys into a local
 * nullable, in any order, skipping unknown keys and letting a repeated key take its last value.
 * After the object closes, the Location is built and only latitude and longitude must be present.
 * toJson writes all twelve keys in a fixed order using the same typed adapters.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import nu.veldezo.shared.data.model.Images

internal class LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Location>() {
    /**
     * The position in this list is the index that selectName returns, so branches 0 to 11 below
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "street",
        "house_number",
        "city",
        "postal_code",
        "latitude",
        "longitude",
        "images",
        "phone",
        "email",
        "website",
    )

    /**
     * javaObjectType asks for the boxed Long adapter, so a JSON null id is accepted as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One nullable String adapter is shared by all eight optional text fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * This adapter serves both coordinates; they are the only required values in the object.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "latitude",
    )

    private val imagesAdapter: JsonAdapter<Images?> = moshi.adapter(
        Images::class.java,
        emptySet(),
        "images",
    )

    /**
     * For example, {"latitude":1.5,"longitude":2.0,"x":3} yields a Location at 1.5/2.0 with every
     * other field null; "x" is skipped.
     */
    override fun fromJson(reader: JsonReader): Location {
        var id: Long? = null
        var name: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var city: String? = null
        var postalCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var images: Images? = null
        var phone: String? = null
        var email: String? = null
        var website: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> street = stringAdapter.fromJson(reader)
                3 -> houseNumber = stringAdapter.fromJson(reader)
                4 -> city = stringAdapter.fromJson(reader)
                5 -> postalCode = stringAdapter.fromJson(reader)
                // A JSON null throws here. A missing coordinate throws missingProperty only after
                // the loop.
                6 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "latitude",
                    "latitude",
                    reader,
                )

                7 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "longitude",
                    "longitude",
                    reader,
                )

                8 -> images = imagesAdapter.fromJson(reader)
                9 -> phone = stringAdapter.fromJson(reader)
                10 -> email = stringAdapter.fromJson(reader)
                11 -> website = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Location(
            id = id,
            name = name,
            street = street,
            house_number = houseNumber,
            city = city,
            postal_code = postalCode,
            latitude = latitude ?: throw missingProperty(
                "latitude",
                "latitude",
                reader,
            ),
            longitude = longitude ?: throw missingProperty(
                "longitude",
                "longitude",
                reader,
            ),
            images = images,
            phone = phone,
            email = email,
            website = website,
        )
    }

    /**
     * Null input throws. Null fields still have their name written; whether they show as null or
     * are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("house_number")
        stringAdapter.toJson(writer, value_.house_number)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postal_code)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.endObject()
    }

    /**
     * 21 prefix characters plus 8 for Location plus 1 for the parenthesis gives 30.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }
}
