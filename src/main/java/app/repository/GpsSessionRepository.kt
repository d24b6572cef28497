package app.repository

import app.data.dao.GpsLiveTrackingSessionDao
import nu.veldezo.event_core.data.model.GpsSessionState
import app.event.model.GpsLiveTrackingSession

class GpsSessionRepository(private val gpsLiveTrackingSessionDao: GpsLiveTrackingSessionDao) {

    fun observeSession() = gpsLiveTrackingSessionDao.observeGpsSession()

    suspend fun loadSession() = gpsLiveTrackingSessionDao.loadGpsSession()

    suspend fun saveGpsSession(session: GpsLiveTrackingSession) = gpsLiveTrackingSessionDao.saveGpsSession(session)

    /**
     * Only flips the state of an existing session; when none is stored, nothing is saved and no
     * session is created.
     */
    suspend fun startSession() {
        loadSession()
            ?.copy(state = GpsSessionState.Started)
            ?.let { gpsLiveTrackingSessionDao.saveGpsSession(it) }
    }

    /**
     * Same as startSession: a missing session stays missing rather than being created as paused.
     */
    suspend fun pauseSession() {
        loadSession()
            ?.copy(state = GpsSessionState.Paused)
            ?.let { gpsLiveTrackingSessionDao.saveGpsSession(it) }
    }

    suspend fun clearSession() {
        gpsLiveTrackingSessionDao.clearGpsSession()
    }

    /**
     * Stores the current session again, so everything observing it (the map's GPS state) is
     * recomputed from it; without a stored session nothing happens.
     */
    suspend fun refresh() {
        loadSession()?.let { gpsLiveTrackingSessionDao.saveGpsSession(it) }
    }

    /**
     * Sets the GPS session up again once a followed participant's race is over
     * (StartupViewModel.initAfter): the stored session is stored afresh, as in [refresh].
     */
    suspend fun initialize() = refresh()
}
