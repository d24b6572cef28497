/*
 * Fetches one shortcut for the active event, stores it in the shortcuts DAO and returns it;
 * ShortcutRepository.fetchShortcut passes the shortcut id as eventId.
 */
package app.repository

import app.data.dao.insertShortcuts
import event.ActiveEventHolder

class ShortcutSyncCoroutine(private val repository: app.repository.ShortcutRepository, private val eventId: Long) {
    suspend operator fun invoke(): nu.veldezo.event_core.data.model.Shortcut {
        val shortcut = this.repository.shortcutApi.getShortcut(this.eventId, ActiveEventHolder.currentEventId())
        this.repository.shortcutsDao.insertShortcuts(shortcut)
        return shortcut
    }
}
