package app.db.helper

import androidx.room.CoroutinesRoom
import app.data.dao.DaoCallable
import app.data.dao.RaceDao2
import app.data.dao.findRace
import app.data.dao.saveRace
import app.update.RaceUpdate
import nu.veldezo.event_core.data.model.Race

/**
 * The race sync helpers moved out of the [AppUtils] catch-all: they merge fetched races into the
 * stored ones.
 */
object RaceSyncUtils {

    @JvmStatic
    suspend fun syncRace(raceDao: RaceDao2, forceUpdate: Boolean, raceChanged: Boolean, race: Race) {
        // The lookup is by id only; every other field of the update comes from the incoming race.
        val local = raceDao.findRace(race.id)
        if (local != null) {
            // The stored route is kept only on a forced update; otherwise the update carries the
            // fetched race's route (the fetch that passes false includes routes).
            val route = if (forceUpdate) local.route else race.route
            // Stored timelines are carried over only when the race changed; otherwise the update
            // carries the fetched race's timelines.
            val timelines = if (raceChanged) local.timelines else race.timelines
            val update = RaceUpdate(
                race.id,
                race.name,
                race.start,
                race.distance,
                race.state,
                route,
                timelines,
                race.hasGpsTimelines
            )
            // Runs the update directly inside an open transaction, otherwise on the database's
            // transaction dispatcher (Room's CoroutinesRoom.execute does both).
            val callable = DaoCallable(5, raceDao, update)
            CoroutinesRoom.execute(raceDao.database, true, callable)
        } else {
            // A race with no stored row yet is stored as fetched.
            raceDao.saveRace(race)
        }
    }

    @JvmStatic
    suspend fun syncRaces(raceDao: RaceDao2, forceUpdate: Boolean, raceChanged: Boolean, races: List<Race>) {
        races.forEach { race ->
            syncRace(raceDao = raceDao, forceUpdate = forceUpdate, raceChanged = raceChanged, race = race)
        }
    }
}
