package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** The adapter that @JsonClass(generateAdapter = true) on [EventSettings] names (fields in snake case, as the API sends them). */
class EventSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<EventSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "role", "start_number", "newsletter", "general_updates", "live_tracking_updates", "onboarded",
            "gps_enabled", "first_name")

    private val roleAdapter: JsonAdapter<ProfileRole?> = moshi.adapter(ProfileRole::class.java, emptySet(), "role")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "newsletter")

    private val onboardingPartAdapter: JsonAdapter<OnboardingPart?> =
            moshi.adapter(OnboardingPart::class.java, emptySet(), "onboarded")

    override fun toString(): String = "GeneratedJsonAdapter(EventSettings)"

    override fun fromJson(reader: JsonReader): EventSettings {
        var role: ProfileRole? = null
        var startNumber: String? = null
        var newsletter: Boolean? = null
        var generalUpdates: Boolean? = null
        var liveTrackingUpdates: Boolean? = null
        var onboarded: OnboardingPart? = null
        var gpsEnabled = false
        var firstName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> role = roleAdapter.fromJson(reader)
                1 -> startNumber = stringAdapter.fromJson(reader)
                2 -> newsletter = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("newsletter", "newsletter", reader)
                3 -> generalUpdates = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("generalUpdates", "general_updates", reader)
                4 -> liveTrackingUpdates = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("liveTrackingUpdates", "live_tracking_updates", reader)
                5 -> onboarded = onboardingPartAdapter.fromJson(reader)
                6 -> gpsEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("gpsEnabled", "gps_enabled", reader)
                7 -> firstName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventSettings(
                role = role,
                startNumber = startNumber,
                newsletter = newsletter ?: throw missingProperty("newsletter", "newsletter", reader),
                generalUpdates = generalUpdates ?: throw missingProperty("generalUpdates", "general_updates", reader),
                liveTrackingUpdates = liveTrackingUpdates
                        ?: throw missingProperty("liveTrackingUpdates", "live_tracking_updates", reader),
                onboarded = onboarded,
                gpsEnabled = gpsEnabled,
                firstName = firstName
        )
    }

    override fun toJson(writer: JsonWriter, value: EventSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.name("start_number")
        stringAdapter.toJson(writer, value.startNumber)
        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)
        writer.name("general_updates")
        booleanAdapter.toJson(writer, value.generalUpdates)
        writer.name("live_tracking_updates")
        booleanAdapter.toJson(writer, value.liveTrackingUpdates)
        writer.name("onboarded")
        onboardingPartAdapter.toJson(writer, value.onboarded)
        writer.name("gps_enabled")
        booleanAdapter.toJson(writer, value.gpsEnabled)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.endObject()
    }
}
