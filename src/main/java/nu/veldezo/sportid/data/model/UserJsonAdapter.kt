/*
 * Converts User to and from JSON. fromJson reads up to nine keys in any order into local
 * nullables, skips unknown names and keeps the last value of a repeated key. After the object
 * closes, it builds the User, requiring id, first_name, last_name and avatar. Each non-string
 * field type gets its own adapter from the Moshi instance, so those adapters must be resolvable
 * when this adapter is constructed. toJson emits the nine keys in a fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import country.Country
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

internal class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * The position in this list is the index that selectName returns; branches 0 to 8 depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "date_of_birth",
        "email",
        "country",
        "gender",
        "avatar",
        "age",
    )

    /**
     * Long::class.java gives the primitive adapter, which suits the required, non-null id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * Used only for the two required names; the nullable email has its own adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "first_name",
    )

    /**
     * Moshi has no built-in adapter for java.util.Date, so one must be registered on the Moshi
     * instance, or this lookup fails.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "date_of_birth",
    )

    private val emailAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    private val countryAdapter: JsonAdapter<Country?> = moshi.adapter(
        Country::class.java,
        emptySet(),
        "country",
    )

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "gender",
    )

    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(
        Images::class.java,
        emptySet(),
        "avatar",
    )

    /**
     * javaObjectType gives the boxed Int adapter, so a JSON null age becomes null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "age",
    )

    /**
     * For example, {"id":7,"first_name":"A","last_name":"B","avatar":…} yields a User whose
     * date_of_birth, email, country, gender and age are null.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: Date? = null
        var email: String? = null
        var country: Country? = null
        var gender: Gender? = null
        var avatar: Images? = null
        var age: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull here; an absent key throws missingProperty
                // when the User is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "first_name",
                    "first_name",
                    reader,
                )

                2 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "last_name",
                    "last_name",
                    reader,
                )

                3 -> dateOfBirth = dateAdapter.fromJson(reader)
                4 -> email = emailAdapter.fromJson(reader)
                5 -> country = countryAdapter.fromJson(reader)
                6 -> gender = genderAdapter.fromJson(reader)
                7 -> avatar = imagesAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "avatar",
                    "avatar",
                    reader,
                )

                8 -> age = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return User(
            id = id ?: throw missingProperty("id", "id", reader),
            first_name = firstName ?: throw missingProperty(
                "first_name",
                "first_name",
                reader,
            ),
            last_name = lastName ?: throw missingProperty(
                "last_name",
                "last_name",
                reader,
            ),
            date_of_birth = dateOfBirth,
            email = email,
            country = country,
            gender = gender,
            avatar = avatar ?: throw missingProperty(
                "avatar",
                "avatar",
                reader,
            ),
            age = age,
        )
    }

    /**
     * Null input throws. The nullable fields go through nullable adapters, and the writer's
     * serializeNulls setting decides whether nulls are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.last_name)
        writer.name("date_of_birth")
        dateAdapter.toJson(writer, value_.date_of_birth)
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("avatar")
        imagesAdapter.toJson(writer, value_.avatar)
        writer.name("age")
        integerAdapter.toJson(writer, value_.age)
        writer.endObject()
    }

    /**
     * 21 prefix characters plus 4 for User plus 1 for the parenthesis gives 26.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
