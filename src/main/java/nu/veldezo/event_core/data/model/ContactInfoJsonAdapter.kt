/*
 * Maps ContactInfo to and from a snake_case JSON object with seven keys. fromJson collects each
 * value into a local variable. For the five properties that have Kotlin defaults, it clears a bit
 * in mask when the key is present. If the mask shows all five present, it calls the primary
 * constructor. Otherwise it looks up the Kotlin default-arguments constructor by reflection,
 * caches it in constructorRef, and passes it the mask so the absent defaults are filled in.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactInfo>() {
    /**
     * Indices 0 to 6 follow this order and match the bit positions in mask; for example, "website"
     * is index 5 and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "description", "address", "phone_number", "email_address", "website", "social_links"
    )
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "id"
    )
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(
        Address::class.java, emptySet(), "address"
    )
    /**
     * One nullable String adapter serves phone_number, email_address and website, and a JSON null
     * it returns is kept rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "phone_number"
    )
    private val socialLinksAdapter: JsonAdapter<List<SocialLink>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SocialLink::class.java),
            emptySet(),
            "social_links"
        )

    @Volatile
    private var constructorRef: Constructor<ContactInfo>? = null

    override fun fromJson(reader: JsonReader): ContactInfo {
        // 0L is only a placeholder. When "id" is absent its bit stays set, so the
        // default-arguments constructor replaces it with the active event id.
        var id: Long? = 0L
        var description: String? = null
        var address: Address? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        var website: String? = null
        var socialLinks: List<SocialLink>? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x00000001.inv()
                }

                // description and address have no defaults, so they touch no mask bit; only the
                // final null checks catch their absence.
                1 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )

                2 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)

                3 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // counts as present.
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    website = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    socialLinks = socialLinksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("social_links", "social_links", reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0x86 leaves bits 1, 2 and 7 set. Bits 1 and 2 belong to description and address, which
        // are never cleared, and bit 7 belongs to no property. For example, if only "website" is
        // missing, bit 5 also stays set, the mask ends in 0xA6, and the else branch runs.
        if (mask == 0xFFFFFF86.toInt()) {
            // Every defaulted property was read, so the primary constructor can be used
            return ContactInfo(
                id = id!!,
                description = description
                    ?: throw Util.missingProperty("description", "description", reader),
                address = address
                    ?: throw Util.missingProperty("address", "address", reader),
                phoneNumber = phoneNumber,
                emailAddress = emailAddress,
                website = website,
                socialLinks = socialLinks as List<SocialLink>
            )
        } else {
            // Some defaulted properties were absent; the synthetic constructor applies their defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContactInfo> =
                this.constructorRef ?: ContactInfo::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    Address::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        // The constructor is stored after the first lookup, so later parses skip
                        // getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // The arguments follow the declared properties, then mask, whose set bits tell the
            // constructor which defaults to apply, then null for the marker slot. A missing
            // description or address still throws before the call.
            return localConstructor.newInstance(
                id,
                description
                    ?: throw Util.missingProperty("description", "description", reader),
                address
                    ?: throw Util.missingProperty("address", "address", reader),
                phoneNumber, emailAddress, website, socialLinks, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContactInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written every time; whether a null phone, email or website appears as
        // null or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("social_links")
        socialLinksAdapter.toJson(writer, value.socialLinks)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(ContactInfo)") }
}
