/*
 * Enumerates app features, mapping each JSON name Moshi reads to a constant with a display title;
 * whether a feature is on depends on FeatureRegistry.enabledFeatures, which is checked again on
 * every call.
 */
package nu.veldezo.event_core.global

import features.FeatureRegistry
import com.squareup.moshi.Json

enum class Feature(val title: String) {

    @Json(name = "live_tracking")
    LIVE_TRACKING(title = "LiveTracking"),

    @Json(name = "rankings")
    RANKINGS(title = "Rankings"),

    @Json(name = "gps_tracking")
    GPS_TRACKING(title = "GPS tracking"),

    @Json(name = "profile")
    PROFILE(title = "Profiel"),

    @Json(name = "tracx_plus")
    TRACX_PLUS(title = "Tracx+"),

    @Json(name = "weather")
    WEATHER(title = "Weather"),

    @Json(name = "show_routes")
    ROUTE(title = "Route"),

    UNKNOWN(title = "Unknown feature");

    /**
     * Runs block only when this feature is enabled; either way nothing is returned.
     */
    fun applyIfEnabled(block: () -> Unit) {
        if (FeatureRegistry.enabledFeatures.contains(this))
            block()
    }

    fun isEnabled(): Boolean {
        return FeatureRegistry.enabledFeatures.contains(this)
    }

}
