/*
 * Holds one event as read from JSON through Moshi, with its name, branding images and colours,
 * location, sports, state and links. Optional keys come in as nulls. Absent keys with defaults get
 * them instead: sports empty, no favourite, and the feature list from
 * FeatureRegistry.defaultFeatures. Two helpers turn the raw fields into a display date string and
 * a map position.
 */
package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import country.Country
import datetime.format
import features.FeatureRegistry
import java.time.ZonedDateTime
import java.time.format.FormatStyle

@JsonClass(generateAdapter = true)
data class Event(
    val eventId: Long,
    val eventName: String,
    val imageUrl: String?,
    val logoUrl: String?,
    val timelineWelcomeImageUrl: String?,
    val timelineWelcomeTitle: String?,
    val timelineWelcomeText: String?,
    val trackingImageUrl: String?,
    val liveTrackingTitle: String?,
    val liveTrackingText: String?,
    val dateFrom: ZonedDateTime?,
    val colorPrimary: String?,
    val colorSecondary: String?,
    val colorPrimaryDark: String?,
    val colorSecondaryDark: String?,
    val city: String?,
    val country: Country?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val allSports: List<Sport> = emptyList(),
    val state: RaceState,
    val registerUrl: String?,
    val website: String?,
    val activeRunnerCount: Int?,
    val application: Application?,
    val isFavorite: Boolean = false,
    val privacyPolicyUrl: String?,
    val termsConditionsUrl: String?,
    val selfieOverlayType: DynamicOverlayType?,
    val resultsUrl: String?,
    val features: List<String> = FeatureRegistry.defaultFeatures,
    val accessDenied: Boolean = false,
    val hideCountryOption: Boolean = false,
    val externalLink: String? = "",
    val closeCode: String? = ""
) {

    /**
     * Returns an empty string when dateFrom is null, so callers never handle null.
     */
    fun formatDateFrom(): String {
        return dateFrom?.format(FormatStyle.MEDIUM)
            .orEmpty()
    }

    /**
     * Returns null unless both coordinates are present, so a half-filled location never yields a
     * map point.
     */
    fun toLatLng(): LatLng? {
        return if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else null
    }
}
