/*
 * Wraps one events overview value as a list marker entry.
 */
package app.event.model

import nu.veldezo.event_core.data.model.EventsOverview

data class EventOverviewItems(val eventsOverview: EventsOverview) : ListMarker()
