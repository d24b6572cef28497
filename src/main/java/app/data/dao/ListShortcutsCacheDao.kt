package app.data.dao

import app.event.model.ListShortcutsEntity
import kotlinx.coroutines.flow.Flow

/**
 * The cached list shortcuts of an event: [ResultDaos] implements it.
 */
interface ListShortcutsCacheDao {
    fun getListShortcutsFlow(eventId: Long): Flow<ListShortcutsEntity?>

    suspend fun storeListShortcuts(listShortcuts: ListShortcutsEntity)
}
