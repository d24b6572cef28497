package app.data.dao

import java.util.concurrent.Callable

/**
 * The event-database kinds of app.tasks.DeleteRunnable (4 to 16): clears one event table of the DAO
 * held in [payload] in a transaction. Returns Unit.
 */
class ClearTableCallable(@JvmField val kind: Int, @JvmField val payload: Any?) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        4 -> {
            val holder = payload as EventDao
            val stmt = holder.deleteStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        5 -> {
            val holder = payload as EventSettingsDao
            val stmt = holder.deleteAdapter
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        6 -> {
            val holder = payload as GpsSessionDao
            val stmt = holder.trackingAdapter
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        7 -> {
            val holder = payload as LivePassingUpdater
            val stmt = holder.secondStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        8 -> {
            val holder = payload as OverlayDao
            val stmt = holder.deleteStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        9 -> {
            val holder = payload as ParticipantDao
            val stmt = holder.clearStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        10 -> {
            val holder = payload as PoiCacheDao
            val stmt = holder.clearStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        11 -> {
            val holder = payload as RaceDao2
            val stmt = holder.deleteAdapter
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        12 -> {
            val holder = payload as RankingDao
            val stmt = holder.officialDeleteStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        13 -> {
            val holder = payload as SportDao
            val stmt = holder.clearStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        14 -> {
            val holder = payload as SponsorDao
            val stmt = holder.deleteAdapter
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        15 -> {
            val holder = payload as TimetableDao
            val stmt = holder.deleteStatement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        16 -> {
            val holder = payload as TimingPointDao
            val stmt = holder.deleteAdapter
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                stmt.release(compiledStatement)
            }
            Unit
        }

        else -> throw IllegalArgumentException("Unknown kind: " + kind)
    }
}
