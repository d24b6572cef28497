/*
 * Sends a whole EventSettings object as an update for the active event, unlike the map patch, then
 * caches the server's answer as anonymous settings and returns it.
 */
package app.repository

import app.event.model.AnonymousSettings
import event.ActiveEventHolder

class SettingsSyncCoroutine(private val repository: app.repository.SettingsRepository, private val settings: nu.veldezo.event_core.data.model.EventSettings) {
    suspend operator fun invoke(): nu.veldezo.event_core.data.model.EventSettings {
        val eventSettings = this.repository.settingsApi.updateEventSettings(this.settings, ActiveEventHolder.currentEventId())
        // If the update call throws, nothing is cached, so the stored settings stay as before.
        this.repository.anonymousSettingsDao.insertAnonymousSettings(AnonymousSettings(ActiveEventHolder.currentEventId(), eventSettings))
        return eventSettings
    }
}
