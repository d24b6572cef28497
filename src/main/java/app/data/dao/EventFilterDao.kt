package app.data.dao

import app.event.model.EventFilter
import kotlinx.coroutines.flow.Flow

/**
 * The stored events search filter (one row): [TeamDaos] implements it.
 */
interface EventFilterDao {
    fun observeEventFilter(): Flow<EventFilter?>

    suspend fun saveEventFilter(eventFilter: EventFilter)
}
