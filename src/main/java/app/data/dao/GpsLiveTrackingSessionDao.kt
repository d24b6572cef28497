package app.data.dao

import app.event.model.GpsLiveTrackingSession
import kotlinx.coroutines.flow.Flow

/**
 * The stored GPS live-tracking session (one row at most): [GpsSessionDao] implements it.
 */
interface GpsLiveTrackingSessionDao {
    fun observeGpsSession(): Flow<GpsLiveTrackingSession?>

    suspend fun loadGpsSession(): GpsLiveTrackingSession?

    suspend fun saveGpsSession(gpsLiveTrackingSession: GpsLiveTrackingSession)

    suspend fun clearGpsSession()
}
