package app.event.model

import nu.veldezo.event_core.data.model.StartupState

/**
 * Startup answer "events_list": the app opens on the list of events.
 */
typealias EventsList = StartupState.Loading
