/*
 * Holds an id together with a list of events of any element type.
 */
package app.event.model

data class FavouriteEventsCache<T>(
    val id: Int,
    val events: List<T>,
)
