package app.event.model

import nu.veldezo.event_core.data.model.ListShortcut

/**
 * The cached list shortcuts of one event (table `list_shortcuts_cache`).
 *
 * @param eventId ID of the event
 * @param items The event's list shortcuts
 */
data class ListShortcutsEntity(val eventId: Long, val items: List<ListShortcut>)
