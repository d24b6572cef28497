/*
 * Writes a GpsLiveTrackingSession as one row of gps_live_tracking_session, replacing any row it
 * collides with on a key. The SQL from createQuery is paired with the six values that bind places
 * into its placeholders.
 */
package app.data.dao

import androidx.sqlite.db.SupportSQLiteStatement
import app.event.model.GpsLiveTrackingSession
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter

class GpsTrackingSessionInsertAdapter(database: RoomDatabase, val __converters: GpsSessionDao) : EntityInsertionAdapter<GpsLiveTrackingSession>(database) {
    /**
     * Placeholders are numbered from 1 in the listed column order, so every bind call below must
     * use the same position as its column.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `gps_live_tracking_session` (`id`,`participantId`,`race`,`lastPassing`,`serviceType`,`state`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: GpsLiveTrackingSession) {
        // The entity id fills the `id` column.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.participantId)
        // Race and lastPassing are stored as JSON text produced by Moshi adapters from the shared
        // converter.
        val _tmpRace: String = with (__converters.converter.value) {
            moshi.adapter(Race::class.java).toJson(entity.race)
        }
        statement.bindString(3, _tmpRace)
        val _tmpLastPassing: String = with (__converters.converter.value) {
            moshi.adapter(LastGpsPassing::class.java).toJson(entity.lastPassing)
        }
        statement.bindString(4, _tmpLastPassing)
        val _tmpServiceType: GpsTrackingService.Type = entity.serviceType
        val _tmp: String
        // This when has no else branch, so a new service type or state stops compiling until it
        // gets a string here; for example, TIMELINE and Paused bind as "TIMELINE" and "Paused".
        _tmp = when (_tmpServiceType) {
            GpsTrackingService.Type.DISTANCE -> "DISTANCE"
            GpsTrackingService.Type.TIMELINE -> "TIMELINE"
        }
        statement.bindString(5, _tmp)
        val _tmpState: GpsSessionState = entity.state
        val _tmp_1: String
        _tmp_1 = when (_tmpState) {
            GpsSessionState.Started -> "Started"
            GpsSessionState.Paused -> "Paused"
        }
        statement.bindString(6, _tmp_1)
    }
}
