package ui.showall

import nu.veldezo.event_core.data.model.EventCategory

/**
 * Pairs a category with its item count so a single "show all" entry can label itself without
 * recounting.
 */
data class ShowAllItem(
    // Event category for the show all item
    val category: EventCategory,
    // Amount of items in the category
    val count: Int
)
