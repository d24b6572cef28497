/*
 * Fetches the active event's widgets from the shortcut API, caches them under the constructor's
 * eventId, and returns the fetched list.
 */
package app.repository

import app.event.model.ListShortcutsEntity
import event.ActiveEventHolder

class ListShortcutsSyncCoroutine(private val repository: app.repository.ShortcutRepository, private val eventId: Long) {
    suspend operator fun invoke(): List<*> {
        val widgets = this.repository.shortcutApi.getWidgets(ActiveEventHolder.currentEventId())
        this.repository.listShortcutsCacheDao.storeListShortcuts(ListShortcutsEntity(eventId, widgets))
        return widgets
    }
}
