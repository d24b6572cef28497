package app.data.dao

import app.event.model.AnonymousSettings

/**
 * The anonymous (not signed-in) event settings, one row per event: [EventSettingsDao] implements it.
 */
interface AnonymousSettingsDao {
    suspend fun insertAnonymousSettings(settings: AnonymousSettings)

    suspend fun getSettings(eventId: Long): AnonymousSettings?

    suspend fun clear()

    suspend fun clearAll()
}
