package events

/** The analytics events, under the name the chat screen uses. */
typealias TrackingEvent = AnalyticsEvent
