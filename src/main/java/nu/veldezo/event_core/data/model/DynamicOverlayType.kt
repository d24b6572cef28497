/*
 * Maps the JSON strings "tracx" and "juichmoment" to overlay types, each bound to one shared
 * overlay object.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import app.event.model.SelfieJuichmomentOverlay
import app.event.model.ShareResultOverlay

enum class DynamicOverlayType(val data: DynamicOverlayData) {
    @Json(name = "tracx") TRACX(ShareResultOverlay),
    @Json(name = "juichmoment") JUICHMOMENT(SelfieJuichmomentOverlay)
}
