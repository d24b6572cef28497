package app.repository

import app.data.dao.EventSettingsDao
import event.ActiveEventHolder

class SettingsRepository(
    val settingsApi: app.api.EventSettingsApi,
    val anonymousSettingsDao: EventSettingsDao
) {
    /**
     * Reads cached settings for the event active at call time.
     */
    suspend fun getSettings() = this.anonymousSettingsDao.getSettings(ActiveEventHolder.currentEventId())
}
