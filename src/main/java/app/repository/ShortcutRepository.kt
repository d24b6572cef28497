package app.repository

import app.data.network.Resource
import network.fetchResource
import app.api.WidgetApi
import app.data.dao.ResultDaos
import app.data.dao.StageDao2
import event.ActiveEventHolder

class ShortcutRepository(val listShortcutsCacheDao: ResultDaos, val shortcutsDao: StageDao2, val shortcutApi: WidgetApi) {
    /**
     * Event id is fixed when called; switching events needs a new call.
     */
    fun getListShortcuts() = listShortcutsCacheDao.getListShortcutsFlow(ActiveEventHolder.currentEventId())

    /** Fetches the shortcut and stores it (see [ShortcutSyncCoroutine]); the resource carries it or the error. */
    suspend fun fetchShortcut(shortcutId: Long): Resource = fetchResource { ShortcutSyncCoroutine(this, shortcutId)() }
}
