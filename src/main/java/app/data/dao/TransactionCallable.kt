package app.data.dao

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * A DAO write as Room's generated code runs it: [block] between beginTransaction and
 * endTransaction of this database, whose end has the invalidation tracker refresh, so the
 * LiveData and Flow queries observing the written tables are told and read again.
 */
fun <T> RoomDatabase.transactionCallable(block: () -> T): Callable<T> = Callable { runInTransaction(Callable { block() }) }
