package analytics

/**
 * The properties of an [AnalyticsEvent] (event id and name plus the fields of the action); the
 * Java class shares the simple name AnalyticsEvent, so Kotlin callers use this name.
 */
typealias EventProperties = app.analytics.event.AnalyticsEvent
