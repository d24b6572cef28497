package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Profile

/**
 * The stored profile (table `profile`, one row) as the profile repository reads and writes it on
 * [SportDao], over its row mapper [ProfileQueryCallable] (kind 0: held for a stream, 1: released
 * after one read), insert adapter and delete statement.
 */

/** The stored profile, emitted again on every write to the profile table. */
@Suppress("UNCHECKED_CAST")
fun SportDao.observeProfile(): Flow<Profile?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
    return CoroutinesRoom.createFlow(
        database, false, arrayOf("profile"), ProfileQueryCallable(this, query, 0) as Callable<Profile?>
    )
}

/** The stored profile, or null. */
suspend fun SportDao.getProfile(): Profile? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), ProfileQueryCallable(this, query, 1)
    ) as Profile?
}

/** Inserts or replaces the profile. */
suspend fun SportDao.upsert(profile: Profile) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(profile) })
}

/** Deletes the stored profile. */
suspend fun SportDao.clear() {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val statement = clearStatement.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            clearStatement.release(statement)
        }
    })
}
