package app.repository

import app.data.network.Resource
import network.fetchResource
import app.data.dao.AnonymousSettingsDao
import event.ActiveEventHolder

class SettingsRepository(
    val settingsApi: app.api.EventSettingsApi,
    val anonymousSettingsDao: AnonymousSettingsDao
) {
    /**
     * Reads cached settings for the event active at call time.
     */
    suspend fun getSettings() = this.anonymousSettingsDao.getSettings(ActiveEventHolder.currentEventId())

    /**
     * Sends the given settings keys as a partial update of the active event's settings and caches
     * the returned settings.
     */
    suspend fun updateSettings(settings: Map<String, Any>): Resource = fetchResource { SettingsMapSyncCoroutine(this, settings.toMutableMap()).invoke() }

    /**
     * Syncs the given settings keys with the server, as [updateSettings].
     */
    suspend fun sync(settings: Map<String, Any>): Resource = updateSettings(settings)
}
