package analytics

import analytics2.Analytics
import app.analytics.event.FallbackEvent
import nu.veldezo.shared.analytics.Analytics.Provider
import nu.veldezo.shared.analytics.AnalyticsProperties

/**
 * One analytics event: its name, the properties whose params become the logged values, and the
 * providers it goes to.
 */
class AnalyticsEvent @JvmOverloads constructor(
    val name: String,
    val properties: AnalyticsProperties = FallbackEvent.INSTANCE,
    val providers: List<Provider> = Analytics.providers,
)
