/*
 * Maps JSON event objects to Event instances and back through Moshi, with one child adapter per
 * value type shared by every property of that type. fromJson walks the object key by key and uses
 * the index that selectName returns to pick the target local. For the seven properties that carry
 * defaults, that index also picks a bit to clear in mask0 or mask1. Once the object ends, it calls
 * the Event constructor directly if all seven defaulted keys were seen. Otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached in constructorRef. toJson
 * writes every property back under the same keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import country.Country
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

internal class EventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Event>() {
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    /**
     * A name's position here is the index selectName returns and also its constructor parameter
     * position, so index i maps to bit i of mask0 below 32 and to bit i minus 32 of mask1 from 32
     * on. Reordering, inserting or removing a name means updating the when branches, the mask bits
     * and the final mask constants together.
     */
    private val options: Options = Options.of(
        "id",
        "name",
        "image_url",
        "logo_url",
        "timeline_welcome_image_url",
        "timeline_welcome_title",
        "timeline_welcome_text",
        "tracking_image_url",
        "live_tracking_title",
        "live_tracking_text",
        "date_from",
        "color_primary",
        "color_secondary",
        "color_primary_dark",
        "color_secondary_dark",
        "city",
        "country",
        "latitude",
        "longitude",
        "description",
        "all_sports",
        "state",
        "register_url",
        "website",
        "active_runner_count",
        "application",
        "is_favorite",
        "privacy_policy_url",
        "terms_conditions_url",
        "selfie_overlay_type",
        "results_url",
        "features",
        "access_denied",
        "hide_country_option",
        "external_link",
        "close_code",
    )

    /**
     * Child adapters are looked up once for each EventJsonAdapter. The string argument is only the
     * property name Moshi puts in lookup error messages, even though each adapter serves several
     * keys.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The declared nullability only decides how fromJson treats a null result. For name, a null
     * from stringAdapter throws, while results from this adapter are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image_url")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "date_from")

    private val countryAdapter: JsonAdapter<Country> =
        moshi.adapter(Country::class.java, emptySet(), "country")

    /**
     * The boxed Double type is requested so that a JSON null can come back as null instead of
     * failing. nullableIntAdapter uses the boxed Int for the same reason.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val sportsListAdapter: JsonAdapter<List<Sport>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Sport::class.java),
            emptySet(),
            "all_sports"
        )

    private val raceStateAdapter: JsonAdapter<RaceState> =
        moshi.adapter(RaceState::class.java, emptySet(), "state")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "active_runner_count")

    private val applicationAdapter: JsonAdapter<Application> =
        moshi.adapter(Application::class.java, emptySet(), "application")

    /**
     * Shared by is_favorite, access_denied and hide_country_option, whose results are all checked
     * for null before being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_favorite")

    private val dynamicOverlayTypeAdapter: JsonAdapter<DynamicOverlayType> =
        moshi.adapter(DynamicOverlayType::class.java, emptySet(), "selfie_overlay_type")

    private val featuresListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "features"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Event)"

    override fun fromJson(reader: JsonReader): Event {
        // Every local starts as null, or false for the booleans. After the loop, the masks rather
        // than these values tell which defaulted keys were present.
        var id: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        var logoUrl: String? = null
        var timelineWelcomeImageUrl: String? = null
        var timelineWelcomeTitle: String? = null
        var timelineWelcomeText: String? = null
        var trackingImageUrl: String? = null
        var liveTrackingTitle: String? = null
        var liveTrackingText: String? = null
        var dateFrom: ZonedDateTime? = null
        var colorPrimary: String? = null
        var colorSecondary: String? = null
        var colorPrimaryDark: String? = null
        var colorSecondaryDark: String? = null
        var city: String? = null
        var country: Country? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var description: String? = null
        var allSports: List<Sport>? = null
        var state: RaceState? = null
        var registerUrl: String? = null
        var website: String? = null
        var activeRunnerCount: Int? = null
        var application: Application? = null
        // false is only a placeholder. If is_favorite is absent, bit 26 stays set and the
        // constructor's own default replaces this value.
        var isFavorite = false
        var privacyPolicyUrl: String? = null
        var termsConditionsUrl: String? = null
        var selfieOverlayType: DynamicOverlayType? = null
        var resultsUrl: String? = null
        var features: List<String>? = null
        var accessDenied = false
        var hideCountryOption = false
        var externalUrl: String? = null
        var closeCode: String? = null
        // A bit stays set while the property with a default value is absent from the JSON
        var mask0 = -1
        // -1 sets all 32 bits, so every defaulted property starts out marked absent. Bits at
        // positions without defaults are never cleared and are kept set in the fast-path
        // constants.
        var mask1 = -1

        reader.beginObject()

        // Keys may come in any order. If a key is repeated, its later value overwrites the earlier
        // one, and a defaulted key just clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, name and state have no mask bit. A JSON null for any of them throws here,
                // and a missing key is caught after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )

                // These keys clear no mask bit, and a JSON null is stored as null instead of being
                // rejected.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> logoUrl = nullableStringAdapter.fromJson(reader)
                4 -> timelineWelcomeImageUrl = nullableStringAdapter.fromJson(reader)
                5 -> timelineWelcomeTitle = nullableStringAdapter.fromJson(reader)
                6 -> timelineWelcomeText = nullableStringAdapter.fromJson(reader)
                7 -> trackingImageUrl = nullableStringAdapter.fromJson(reader)
                8 -> liveTrackingTitle = nullableStringAdapter.fromJson(reader)
                9 -> liveTrackingText = nullableStringAdapter.fromJson(reader)
                10 -> dateFrom = zonedDateTimeAdapter.fromJson(reader)
                11 -> colorPrimary = nullableStringAdapter.fromJson(reader)
                12 -> colorSecondary = nullableStringAdapter.fromJson(reader)
                13 -> colorPrimaryDark = nullableStringAdapter.fromJson(reader)
                14 -> colorSecondaryDark = nullableStringAdapter.fromJson(reader)
                15 -> city = nullableStringAdapter.fromJson(reader)
                16 -> country = countryAdapter.fromJson(reader)
                17 -> latitude = nullableDoubleAdapter.fromJson(reader)
                18 -> longitude = nullableDoubleAdapter.fromJson(reader)
                19 -> description = nullableStringAdapter.fromJson(reader)
                20 -> {
                    allSports = sportsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "all_sports", "all_sports",
                        reader
                    )
                    // all_sports is option 20, so reading it clears bit 20; starting from -1,
                    // mask0 goes from 0xFFFFFFFF to 0xFFEFFFFF. The bit is cleared only after a
                    // non-null read, because a null has already thrown.
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> state = raceStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader
                )

                22 -> registerUrl = nullableStringAdapter.fromJson(reader)
                23 -> website = nullableStringAdapter.fromJson(reader)
                24 -> activeRunnerCount = nullableIntAdapter.fromJson(reader)
                25 -> application = applicationAdapter.fromJson(reader)
                26 -> {
                    isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_favorite",
                        "is_favorite", reader
                    )
                    // is_favorite is option 26. If all_sports was read first, clearing bit 26
                    // turns 0xFFEFFFFF into 0xFBEFFFFF.
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                28 -> termsConditionsUrl = nullableStringAdapter.fromJson(reader)
                29 -> selfieOverlayType = dynamicOverlayTypeAdapter.fromJson(reader)
                30 -> resultsUrl = nullableStringAdapter.fromJson(reader)
                31 -> {
                    features = featuresListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "features", "features",
                        reader
                    )
                    // features is option 31, which is the sign bit. With all_sports and
                    // is_favorite already read, clearing it turns mask0 into 0x7BEFFFFF, the value
                    // the fast-path check expects.
                    mask0 = mask0 and (1 shl 31).inv()
                }

                32 -> {
                    accessDenied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "access_denied",
                        "access_denied", reader
                    )
                    // From index 32 on, bits go into mask1 at the index minus 32: access_denied is
                    // bit 0, hide_country_option bit 1, external_link bit 2 and close_code bit 3.
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    hideCountryOption = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "hide_country_option",
                        "hide_country_option", reader
                    )
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    // external_link clears its bit even when the value is JSON null, so an
                    // explicit null is passed on and the constructor default is not used.
                    // close_code below works the same way.
                    externalUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    closeCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unrecognised key and skipValue consumes its whole value,
                    // including nested objects or arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every property with a default value was present, so the primary constructor suffices
        if (mask0 == 0x7befffff && mask1 == 0xfffffff0.toInt()) {
            // 0x7BEFFFFF has every bit set except 20, 26 and 31, and 0xFFFFFFF0 clears bits 0 to
            // 3, so this branch runs only when all seven defaulted keys were read. The casts on
            // allSports and features cannot fail here, because their bits are cleared only after a
            // non-null read. id, name and state still go through missing-property checks because
            // they clear no bits.
            return Event(
                eventId = id ?: throw Util.missingProperty("id", "id", reader),
                eventName = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl,
                logoUrl = logoUrl,
                timelineWelcomeImageUrl = timelineWelcomeImageUrl,
                timelineWelcomeTitle = timelineWelcomeTitle,
                timelineWelcomeText = timelineWelcomeText,
                trackingImageUrl = trackingImageUrl,
                liveTrackingTitle = liveTrackingTitle,
                liveTrackingText = liveTrackingText,
                dateFrom = dateFrom,
                colorPrimary = colorPrimary,
                colorSecondary = colorSecondary,
                colorPrimaryDark = colorPrimaryDark,
                colorSecondaryDark = colorSecondaryDark,
                city = city,
                country = country,
                latitude = latitude,
                longitude = longitude,
                description = description,
                allSports = allSports as List<Sport>,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                registerUrl = registerUrl,
                website = website,
                activeRunnerCount = activeRunnerCount,
                application = application,
                isFavorite = isFavorite,
                privacyPolicyUrl = privacyPolicyUrl,
                termsConditionsUrl = termsConditionsUrl,
                selfieOverlayType = selfieOverlayType,
                resultsUrl = resultsUrl,
                features = features as List<String>,
                accessDenied = accessDenied,
                hideCountryOption = hideCountryOption,
                externalLink = externalUrl,
                closeCode = closeCode,
            )
        }

        // Absent properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<Event> = this.constructorRef
            ?: Event::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Country::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                List::class.java,
                RaceState::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Application::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                DynamicOverlayType::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Arguments follow the parameter types above: the 36 property values in options order,
        // then mask0 and mask1, then null for the marker slot. Each set mask bit makes the
        // constructor replace that argument with its default. For example, if only features is
        // missing, mask0 is 0xFBEFFFFF with bit 31 still set and mask1 is 0xFFFFFFF0, so the null
        // passed for features is replaced by its default. Exceptions thrown by the constructor
        // arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl,
            logoUrl,
            timelineWelcomeImageUrl,
            timelineWelcomeTitle,
            timelineWelcomeText,
            trackingImageUrl,
            liveTrackingTitle,
            liveTrackingText,
            dateFrom,
            colorPrimary,
            colorSecondary,
            colorPrimaryDark,
            colorSecondaryDark,
            city,
            country,
            latitude,
            longitude,
            description,
            allSports,
            state ?: throw Util.missingProperty("state", "state", reader),
            registerUrl,
            website,
            activeRunnerCount,
            application,
            isFavorite,
            privacyPolicyUrl,
            termsConditionsUrl,
            selfieOverlayType,
            resultsUrl,
            features,
            accessDenied,
            hideCountryOption,
            externalUrl,
            closeCode,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes all 36 keys in the same order as options, so defaults filled in while reading are
     * written out explicitly. Whether null-valued keys show up in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // Some JSON keys differ from the Event property names: id is written from eventId, name
        // from eventName and external_link from externalLink.
        longAdapter.toJson(writer, value.eventId)
        writer.name("name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("timeline_welcome_image_url")
        nullableStringAdapter.toJson(writer, value.timelineWelcomeImageUrl)
        writer.name("timeline_welcome_title")
        nullableStringAdapter.toJson(writer, value.timelineWelcomeTitle)
        writer.name("timeline_welcome_text")
        nullableStringAdapter.toJson(writer, value.timelineWelcomeText)
        writer.name("tracking_image_url")
        nullableStringAdapter.toJson(writer, value.trackingImageUrl)
        writer.name("live_tracking_title")
        nullableStringAdapter.toJson(writer, value.liveTrackingTitle)
        writer.name("live_tracking_text")
        nullableStringAdapter.toJson(writer, value.liveTrackingText)
        writer.name("date_from")
        zonedDateTimeAdapter.toJson(writer, value.dateFrom)
        writer.name("color_primary")
        nullableStringAdapter.toJson(writer, value.colorPrimary)
        writer.name("color_secondary")
        nullableStringAdapter.toJson(writer, value.colorSecondary)
        writer.name("color_primary_dark")
        nullableStringAdapter.toJson(writer, value.colorPrimaryDark)
        writer.name("color_secondary_dark")
        nullableStringAdapter.toJson(writer, value.colorSecondaryDark)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("all_sports")
        sportsListAdapter.toJson(writer, value.allSports)
        writer.name("state")
        raceStateAdapter.toJson(writer, value.state)
        writer.name("register_url")
        nullableStringAdapter.toJson(writer, value.registerUrl)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.website)
        writer.name("active_runner_count")
        nullableIntAdapter.toJson(writer, value.activeRunnerCount)
        writer.name("application")
        applicationAdapter.toJson(writer, value.application)
        writer.name("is_favorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("privacy_policy_url")
        nullableStringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("terms_conditions_url")
        nullableStringAdapter.toJson(writer, value.termsConditionsUrl)
        writer.name("selfie_overlay_type")
        dynamicOverlayTypeAdapter.toJson(writer, value.selfieOverlayType)
        writer.name("results_url")
        nullableStringAdapter.toJson(writer, value.resultsUrl)
        writer.name("features")
        featuresListAdapter.toJson(writer, value.features)
        writer.name("access_denied")
        booleanAdapter.toJson(writer, value.accessDenied)
        writer.name("hide_country_option")
        booleanAdapter.toJson(writer, value.hideCountryOption)
        writer.name("external_link")
        nullableStringAdapter.toJson(writer, value.externalLink)
        writer.name("close_code")
        nullableStringAdapter.toJson(writer, value.closeCode)
        writer.endObject()
    }
}
