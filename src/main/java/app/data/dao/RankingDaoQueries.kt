package app.data.dao

import androidx.room.CoroutinesRoom
import nu.veldezo.event_core.data.model.Ranking

/**
 * The ranking writes the repositories call on [RankingDao] (table `ranking`).
 */

/** Deletes the stored rankings of the race with this id. */
suspend fun RankingDao.update(raceId: Long) {
    CoroutinesRoom.execute(database, true, TimestampUpdateCallable(2, raceId, this))
}

/** Inserts or replaces each ranking. */
suspend fun RankingDao.clearAndInsert(rankings: List<Ranking>) {
    CoroutinesRoom.execute(database, true, DaoCallable(9, this, rankings))
}
