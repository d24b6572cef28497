package app.event.model

import nu.veldezo.event_core.data.model.StartupState

/**
 * Startup answer "events_overview": the app opens on the events overview.
 */
typealias EventsOverview = StartupState.NoEvent
