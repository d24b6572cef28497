package app.chat.dao




import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import app.model2.Timetable
import app.model2.TimetableTimeSlot
import app.chat3.TimetableFull
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap

class TimetableDao(
    database: CloseDatabase_Impl,
) {

    val typeConverters: ChatConverters = ChatConverters(23)

    val database: CloseDatabase = database

    val timetableInserter: TimetableInsertAdapter = TimetableInsertAdapter(this, database, 0)

    val timeSlotInserter: TimetableInsertAdapter = TimetableInsertAdapter(this, database, 1)

    val clearTimetables: DeleteStatement = DeleteStatement(database, 0)

    val deleteTimetable: EntityDeleteUpdateAdapter = EntityDeleteUpdateAdapter(database, 6)

    val deleteTimeSlot: EntityDeleteUpdateAdapter = EntityDeleteUpdateAdapter(database, 7)

    val deleteAllTimeSlots: EntityDeleteUpdateAdapter = EntityDeleteUpdateAdapter(database, 9)

    val timetableUpdater: TimetableUpdateAdapter = TimetableUpdateAdapter(this, database, 0)

    val timeSlotUpdater: TimetableUpdateAdapter = TimetableUpdateAdapter(this, database, 1)

    fun loadTimetablesByUuid(_map: androidx.collection.ArrayMap<String, ArrayList<TimetableFull>>) {
        if (_map.keys.isEmpty()) {
            return
        }
        // Too many keys for one statement: the helper splits the map and calls back per batch
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { loadTimetablesByUuid(it) }
            return
        }
        // Selects the twelve timetable columns in a fixed order. The reads below use positions 0
        // to 11, so this column list and the constructor arguments must stay in step.
        val _stringBuilder: StringBuilder = text.StringBuilders.newBuilder("SELECT `uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt` FROM `timetable` WHERE `uuid` IN (")
        val _inputSize: Int = _map.keys.size
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // There is one bound argument per key, with no other parameters. For example, three keys
        // give three arguments, bound at positions 1, 2 and 3.
        val _argCount: Int = 0 + _inputSize
        val _stmt: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount)
        // Statement arguments are numbered from 1, in the order the map's keys are iterated.
        var _argIndex: Int = 1
        for (_item: String? in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        query(database, _stmt, true, null)
            .use({ _cursor ->
                val _itemKeyIndex: Int = getColumnIndex(_cursor, "uuid")
                // If the result has no uuid column, the method returns early and no list in the
                // map is filled.
                if (_itemKeyIndex == -1) {
                    return
                }
                // Collects the uuid of every returned timetable, each with an empty slot list, so
                // that all their slots can be loaded in one batched query.
                val _tmpInnerMap: androidx.collection.ArrayMap<String, ArrayList<TimetableTimeSlot>> = androidx.collection.ArrayMap<String, ArrayList<TimetableTimeSlot>>(0)
                while (_cursor.moveToNext()) {
                    val _tmpKey: String? = if (_cursor.isNull(0)) {
                        null
                    } else {
                        _cursor.getString(0)
                    }
                    if (_tmpKey == null) {
                        continue
                    }
                    if (!_tmpInnerMap.containsKey(_tmpKey)) {
                        _tmpInnerMap.put(_tmpKey, ArrayList<TimetableTimeSlot>())
                    }
                }
                // Rewinds the cursor to before the first row so the second pass sees every row
                // again.
                _cursor.moveToPosition(-1)
                // Fills each list in the inner map in place before any TimetableFull is built.
                this@TimetableDao.loadTimeSlotsByTimetableUuid(_tmpInnerMap)
                while (_cursor.moveToNext()) {
                    val _tmpKey_1: String? = if (_cursor.isNull(_itemKeyIndex)) {
                        null
                    } else {
                        _cursor.getString(_itemKeyIndex)
                    }
                    if (_tmpKey_1 == null) {
                        continue
                    }
                    // Rows whose uuid is not a key of the requested map are skipped. Every
                    // matching row adds one entry to that key's list.
                    val _tmpRelation: ArrayList<TimetableFull>? = _map.get(_tmpKey_1)
                    if (_tmpRelation != null) {
                        val _item_1: TimetableFull = TimetableFull()
                        val _tmpRelation_1: Timetable = Timetable(
                            (if (_cursor.isNull(0)) {
                                null
                            } else {
                                _cursor.getString(0)
                            })!!,
                            (if (_cursor.isNull(1)) {
                                null
                            } else {
                                _cursor.getString(1)
                            })!!,
                            (if (_cursor.isNull(2)) {
                                null
                            } else {
                                _cursor.getString(2)
                            })!!,
                            (if (_cursor.isNull(3)) {
                                null
                            } else {
                                _cursor.getString(3)
                            })!!,
                            (if (_cursor.isNull(4)) {
                                null
                            } else {
                                _cursor.getString(4)
                            })!!,
                            (if (_cursor.isNull(5)) {
                                null
                            } else {
                                _cursor.getString(5)
                            })!!,
                            (if (_cursor.isNull(6)) {
                                null
                            } else {
                                _cursor.getString(6)
                            })!!,
                            (if (_cursor.isNull(7)) {
                                null
                            } else {
                                _cursor.getString(7)
                            })!!,
                            (if (_cursor.isNull(8)) {
                                null
                            } else {
                                _cursor.getString(8)
                            })!!,
                            _cursor.getInt(9) != 0,
                            _cursor.getInt(10) != 0,
                            ChatConverters.fromTimestamp(
                                (if (_cursor.isNull(11)) {
                                    null
                                } else {
                                    _cursor.getLong(11)
                                }),
                            )
                        )
                        _item_1.timetable = _tmpRelation_1
                        val _tmpTimeSlotsKey: String? = if (_cursor.isNull(0)) {
                            null
                        } else {
                            _cursor.getString(0)
                        }
                        var _tmpTimeSlotsCollection: ArrayList<TimetableTimeSlot>
                        if (_tmpTimeSlotsKey != null) {
                            // This cannot be null, because the first pass added an entry for every
                            // non-null uuid in column 0.
                            _tmpTimeSlotsCollection = _tmpInnerMap.get(_tmpTimeSlotsKey)!!
                        } else {
                            // A timetable without a uuid gets its own empty slot list.
                            _tmpTimeSlotsCollection = ArrayList<TimetableTimeSlot>()
                        }
                        _item_1.timeSlots = _tmpTimeSlotsCollection
                        _tmpRelation.add(_item_1)
                    }
                }
            })
    }


    fun insertTimetableFull(timetableFull: TimetableFull) {
        val timetable: Timetable = timetableFull.timetable
        // Every exit goes through the finally block, so the closing call runs even when the insert
        // throws.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            timetableInserter.insert(timetable)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Slots are written only after the timetable's block has finished, and each slot is
        // written in a separate block. If one slot fails, the timetable and the slots written
        // before it stay stored.
        for (timeSlot in timetableFull.timeSlots) {
            insertTimeSlot(timeSlot)
        }
    }


    fun loadTimeSlotsByTimetableUuid(_map: androidx.collection.ArrayMap<String, ArrayList<TimetableTimeSlot>>) {
        if (_map.keys.isEmpty()) {
            return
        }
        // Too many keys for one statement: the helper splits the map and calls back per batch
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { loadTimeSlotsByTimetableUuid(it) }
            return
        }
        // Selects the slot columns in a fixed order. The indices 0 to 7 below depend on this
        // order.
        val _stringBuilder: StringBuilder = text.StringBuilders.newBuilder("SELECT `uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder` FROM `timetable_time_slot` WHERE `timetableUuid` IN (")
        val _inputSize: Int = _map.keys.size
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        query(database, _stmt, false, null)
            .use({ _cursor ->
                val _itemKeyIndex: Int = getColumnIndex(_cursor, "timetableUuid")
                // If the result has no timetableUuid column, the method returns early and leaves
                // every list empty.
                if (_itemKeyIndex == -1) {
                    return
                }
                val _columnIndexOfUuid: Int = 0
                val _columnIndexOfTimetableUuid: Int = 1
                val _columnIndexOfBeginTime: Int = 2
                val _columnIndexOfEndTime: Int = 3
                val _columnIndexOfName: Int = 4
                val _columnIndexOfDescription: Int = 5
                val _columnIndexOfCountdownTo: Int = 6
                val _columnIndexOfSortOrder: Int = 7
                while (_cursor.moveToNext()) {
                    val _tmpKey: String? = if (_cursor.isNull(_itemKeyIndex)) {
                        null
                    } else {
                        _cursor.getString(_itemKeyIndex)
                    }
                    if (_tmpKey == null) {
                        continue
                    }
                    // Slots are added to the list of their owning timetable, in the order the
                    // cursor returns them.
                    val _tmpRelation: ArrayList<TimetableTimeSlot>? = _map.get(_tmpKey)
                    if (_tmpRelation != null) {
                        val _item_1: TimetableTimeSlot = TimetableTimeSlot(
                            (if (_cursor.isNull(_columnIndexOfUuid)) {
                                null
                            } else {
                                _cursor.getString(_columnIndexOfUuid)
                            })!!,
                            (if (_cursor.isNull(_columnIndexOfTimetableUuid)) {
                                null
                            } else {
                                _cursor.getString(_columnIndexOfTimetableUuid)
                            })!!,
                            ChatConverters.fromTimestamp(
                                (if (_cursor.isNull(_columnIndexOfBeginTime)) {
                                    null
                                } else {
                                    _cursor.getLong(_columnIndexOfBeginTime)
                                }),
                            )!!,
                            ChatConverters.fromTimestamp(
                                (if (_cursor.isNull(_columnIndexOfEndTime)) {
                                    null
                                } else {
                                    _cursor.getLong(_columnIndexOfEndTime)
                                }),
                            )!!,
                            (if (_cursor.isNull(_columnIndexOfName)) {
                                null
                            } else {
                                _cursor.getString(_columnIndexOfName)
                            })!!,
                            (if (_cursor.isNull(_columnIndexOfDescription)) {
                                null
                            } else {
                                _cursor.getString(_columnIndexOfDescription)
                            }),
                            _cursor.getInt(_columnIndexOfCountdownTo) != 0,
                            _cursor.getInt(_columnIndexOfSortOrder),
                        )
                        _tmpRelation.add(_item_1)
                    }
                }
            })
    }

    fun insertTimeSlot(timeSlot: TimetableTimeSlot) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            timeSlotInserter.insert(timeSlot)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Updates the timetable, then brings its stored slots in line with the given list. Slots whose
     * uuid is already stored are updated, new ones are inserted, and stored slots missing from the
     * list are deleted. For example, if A, B and C are stored and the list holds B and D, then B
     * is updated, D is inserted, and A and C are deleted.
     */
    fun saveTimetableFull(timetableFull: TimetableFull) {
        val oldTimetable: Timetable = timetableFull.timetable

        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            timetableUpdater.handle(oldTimetable)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }


        // In SQL, "= ?" bound to NULL matches no row. A timetable without a uuid therefore finds
        // no stored slots, and every given slot is inserted.
        val timeSlotsQuery = "SELECT * FROM timetable_time_slot WHERE timetableUuid = ?"

        val statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(timeSlotsQuery, 1)
        val timetableUuid: String? = oldTimetable.uuid
        if (timetableUuid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, timetableUuid)
        }

        val oldTimeSlots: ArrayList<TimetableTimeSlot>
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val cursor = query(database, statement, false, null)
            try {
                val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                val timetableUuidIndex: Int = getColumnIndexOrThrow(cursor, "timetableUuid")
                val beginTimeIndex: Int = getColumnIndexOrThrow(cursor, "beginTime")
                val endTimeIndex: Int = getColumnIndexOrThrow(cursor, "endTime")
                val nameIndex: Int = getColumnIndexOrThrow(cursor, "name")
                val descriptionIndex: Int = getColumnIndexOrThrow(cursor, "description")
                val countdownToIndex: Int = getColumnIndexOrThrow(cursor, "countdownTo")
                val sortOrderIndex: Int = getColumnIndexOrThrow(cursor, "sortOrder")

                // Sizes the list to the row count so it does not have to grow while rows are read.
                oldTimeSlots = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val timetableSlot = TimetableTimeSlot(
                        ((if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex))!!),
                        ((if (cursor.isNull(timetableUuidIndex)) null else cursor.getString(timetableUuidIndex))!!),
                        (ChatConverters.fromTimestamp(if (cursor.isNull(beginTimeIndex)) null else cursor.getLong(beginTimeIndex)))!!,
                        (ChatConverters.fromTimestamp(if (cursor.isNull(endTimeIndex)) null else cursor.getLong(endTimeIndex)))!!,
                        ((if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex))!!),
                        (if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)),
                        cursor.getInt(countdownToIndex) != 0,
                        cursor.getInt(sortOrderIndex),
                    )

                    oldTimeSlots.add(timetableSlot)
                }

                database.setTransactionSuccessful()
            } finally {
                // The cursor and statement are released before the surrounding block's closing
                // call, even when reading fails.
                cursor.close()
                statement.release()
            }
        } finally {
            database.endTransaction()
        }

        // If stored slots share a uuid, the last one read wins.
        val oldTimeSlotsMap = oldTimeSlots.associateBy { it.uuid }.toMutableMap()

        for (timeSlot in timetableFull.timeSlots) {
            // Each stored uuid is removed once it has been matched. If a uuid appears twice in the
            // given list, its second occurrence is inserted instead of updated.
            if (timeSlot.uuid in oldTimeSlotsMap) {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    timeSlotUpdater.handle(timeSlot)

                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }

                // Whatever remains in the map after this loop is the set of stored slots that were
                // not in the given list.
                oldTimeSlotsMap.remove(timeSlot.uuid)
            } else {
                insertTimeSlot(timeSlot)
            }
        }

        // Slots that are no longer part of the timetable are deleted
        if (oldTimeSlotsMap.isEmpty().not()) {
            // Each deletion runs in a separate block. A failure partway through leaves the updates
            // and inserts above, and any earlier deletions, in place.
            for (oldTimeSlot in oldTimeSlotsMap.values) {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    deleteTimeSlot.handle(oldTimeSlot)

                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }
}
