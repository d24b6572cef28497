/*
 * Sends a partial settings map as a patch for the active event, caches the settings the server
 * returns as that event's anonymous settings, and returns them.
 */
package app.repository

import app.event.model.AnonymousSettings
import event.ActiveEventHolder

class SettingsMapSyncCoroutine(private val repository: app.repository.SettingsRepository, private val settingsMap: MutableMap<String, Any>) {
    suspend operator fun invoke(): nu.veldezo.event_core.data.model.EventSettings {
        val eventSettings = this.repository.settingsApi.patchEventSettings(this.settingsMap, ActiveEventHolder.currentEventId())
        // The cache stores the server's response rather than the sent map.
        this.repository.anonymousSettingsDao.insertAnonymousSettings(AnonymousSettings(ActiveEventHolder.currentEventId(), eventSettings))
        return eventSettings
    }
}
