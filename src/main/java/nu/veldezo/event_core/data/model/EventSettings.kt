package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * gpsEnabled and firstName have defaults, so the generated adapter treats them as optional in
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class EventSettings(
    val role: ProfileRole?,
    val startNumber: String?,
    val newsletter: Boolean,
    val generalUpdates: Boolean,
    val liveTrackingUpdates: Boolean,
    val onboarded: OnboardingPart?,
    val gpsEnabled: Boolean = false,
    val firstName: String? = null
)
