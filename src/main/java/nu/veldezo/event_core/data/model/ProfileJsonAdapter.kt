/*
 * Converts a Profile to and from a JSON object with snake_case keys, using one Moshi adapter per
 * value type, each fetched once when the adapter is built. Reading walks the object's names
 * through a fixed option table and stores each value in a local. An int mask records which of the
 * four defaulted properties (is_private, newsletter, following_count, followers_count) appeared.
 * If all four appeared, the primary constructor is called directly; otherwise a reflective
 * constructor that fills in defaults is looked up once and cached. Writing emits every property in
 * the same key order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import nu.veldezo.shared.data.model.Gender
import java.lang.reflect.Constructor
import java.time.LocalDate

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * The position of each name is the index selectName returns in fromJson, and mask bits use the
     * same numbering, so reordering or inserting a name means updating both the when branches and
     * the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "date_of_birth",
        "email",
        "country",
        "pincode",
        "gender",
        "avatar_url",
        "is_private",
        "newsletter",
        "event_settings",
        "participant",
        "following_count",
        "followers_count",
    )

    /**
     * The third argument names the property for Moshi's error messages; stringAdapter below also
     * serves last_name, and the nullable string, boolean and int adapters each serve several keys.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "first_name")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "date_of_birth")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_private")

    private val eventSettingsAdapter: JsonAdapter<EventSettings?> =
        moshi.adapter(EventSettings::class.java, emptySet(), "event_settings")

    private val participantAdapter: JsonAdapter<Participant?> =
        moshi.adapter(Participant::class.java, emptySet(), "participant")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "following_count")

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun fromJson(reader: JsonReader): Profile {
        // Required id, first_name and last_name start as null so an absent key can be told apart
        // from a present one and reported after the loop.
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var email: String? = null
        var country: String? = null
        var pincode: String? = null
        var gender: Gender? = null
        var avatarUrl: String? = null
        // These four start at zero values; when their key is absent their mask bit stays set and
        // the defaults constructor uses Profile's default instead of the value passed.
        var isPrivate = false
        var newsletter = false
        var eventSettings: EventSettings? = null
        var participant: Participant? = null
        var followingCount = 0
        var followersCount = 0
        // A cleared bit marks a property with a constructor default that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails at once via unexpectedNull, while an
                // absent key is caught after the loop by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("first_name", "first_name", reader)

                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("last_name", "last_name", reader)

                // Nullable properties accept JSON null as is and have no mask bit, so when absent
                // they stay null in either constructor path.
                3 -> dateOfBirth = localDateAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> country = nullableStringAdapter.fromJson(reader)
                6 -> pincode = nullableStringAdapter.fromJson(reader)
                7 -> gender = genderAdapter.fromJson(reader)
                8 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                9 -> {
                    isPrivate = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("is_private", "is_private", reader)
                    // Bit positions equal constructor parameter positions: 0x200 is bit 9 for
                    // is_private, 0x400 bit 10, 0x2000 bit 13 and 0x4000 bit 14.
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    newsletter = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("newsletter", "newsletter", reader)
                    mask = mask and 0x400.inv()
                }

                11 -> eventSettings = eventSettingsAdapter.fromJson(reader)
                12 -> participant = participantAdapter.fromJson(reader)
                13 -> {
                    followingCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("following_count", "following_count", reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    followersCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("followers_count", "followers_count", reader)
                    mask = mask and 0x4000.inv()
                }

                -1 -> {
                    // Unknown keys are consumed name and value together so the loop can go on; a
                    // nested value is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were read, so the primary constructor can be used
        if (mask == -26113) {
            // -26113 is -1 with 0x200, 0x400, 0x2000 and 0x4000 cleared (0x6600 = 26112); missing
            // required values still throw here.
            return Profile(
                id ?: throw missingProperty("id", "id", reader),
                firstName ?: throw missingProperty("first_name", "first_name", reader),
                lastName ?: throw missingProperty("last_name", "last_name", reader),
                dateOfBirth,
                email,
                country,
                pincode,
                gender,
                avatarUrl,
                isPrivate,
                newsletter,
                eventSettings,
                participant,
                followingCount,
                followersCount
            )
        }

        // Otherwise the synthetic defaults constructor applies the defaults for the missing properties
        val localConstructor: Constructor<Profile> = this.constructorRef
            ?: Profile::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                LocalDate::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Gender::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                EventSettings::class.java,
                Participant::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The mask goes into the extra int parameter, where each set bit makes Kotlin use the
        // declared default for that parameter, and the marker argument is null. For example, JSON
        // with only id, first_name and last_name leaves all four bits set, so both flags and both
        // counts come from Profile's defaults.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            firstName ?: throw missingProperty("first_name", "first_name", reader),
            lastName ?: throw missingProperty("last_name", "last_name", reader),
            dateOfBirth,
            email,
            country,
            pincode,
            gender,
            avatarUrl,
            isPrivate,
            newsletter,
            eventSettings,
            participant,
            followingCount,
            followersCount,
            mask,
            null
        )
    }

    /**
     * Every key is written in the same order as options; a null Profile throws, so callers writing
     * nullable values must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Profile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value.lastName)
        writer.name("date_of_birth")
        // Null values of nullable properties are handed to their adapters; whether a null pair
        // shows in the output depends on the writer's null setting.
        this.localDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value.country)
        writer.name("pincode")
        this.nullableStringAdapter.toJson(writer, value.pincode)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value.gender)
        writer.name("avatar_url")
        this.nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_private")
        this.booleanAdapter.toJson(writer, value.isPrivate)
        writer.name("newsletter")
        this.booleanAdapter.toJson(writer, value.newsletter)
        writer.name("event_settings")
        this.eventSettingsAdapter.toJson(writer, value.eventSettings)
        writer.name("participant")
        this.participantAdapter.toJson(writer, value.participant)
        writer.name("following_count")
        this.intAdapter.toJson(writer, value.followingCount)
        writer.name("followers_count")
        this.intAdapter.toJson(writer, value.followersCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Profile)"
    }
}
