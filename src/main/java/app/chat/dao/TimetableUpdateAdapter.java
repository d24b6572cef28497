/*
 * Binds timetable and timetable time slot objects into UPDATE statements for Room. kind picks both
 * the SQL from createQuery and the branch in bind: 0 for the timetable table, any other value for
 * timetable_time_slot. Each statement sets every column and matches the row by uuid, so the
 * object's uuid is bound twice: once as a new value and once in the WHERE clause. Room prepares
 * the statement from createQuery and calls bind for each object.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.model2.Timetable;
import app.model2.TimetableTimeSlot;
import androidx.sqlite.db.SupportSQLiteStatement;
public final class TimetableUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 for timetable, any other value for time slots; bind casts the object to the matching type.
     */
    public final int kind;
    public final TimetableDao dao;

    public TimetableUpdateAdapter(TimetableDao dao, CloseDatabase_Impl db, int kind) {
        super(db);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR ABORT stops this statement on a constraint violation; twelve SET values plus
                // the WHERE uuid make thirteen parameters.
                return "UPDATE OR ABORT `timetable` SET `uuid` = ?,`beginTimeColor` = ?,`endTimeColor` = ?,`nameColor` = ?,`backgroundColor` = ?,`separatorColor` = ?,`arrowColor` = ?,`countdownTimeColor` = ?,`countdownNameColor` = ?,`displayEndTimes` = ?,`displayDates` = ?,`hideWidgetAt` = ? WHERE `uuid` = ?";
            default:
                // Eight SET values plus the WHERE uuid make nine parameters.
                return "UPDATE OR ABORT `timetable_time_slot` SET `uuid` = ?,`timetableUuid` = ?,`beginTime` = ?,`endTime` = ?,`name` = ?,`description` = ?,`countdownTo` = ?,`sortOrder` = ? WHERE `uuid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                {
                    // An object of another type throws ClassCastException; the positions below
                    // follow the column order of the SET list.
                    Timetable timetable = (Timetable) obj;
                    String uuid = timetable.uuid;
                    // Each nullable text field binds NULL when absent, because bindString does not
                    // accept a null value.
                    if (uuid == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, uuid);
                    }
                    String beginTimeColor = timetable.beginTimeColor;
                    if (beginTimeColor == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, beginTimeColor);
                    }
                    String endTimeColor = timetable.endTimeColor;
                    if (endTimeColor == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, endTimeColor);
                    }
                    String nameColor = timetable.nameColor;
                    if (nameColor == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, nameColor);
                    }
                    String backgroundColor = timetable.backgroundColor;
                    if (backgroundColor == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, backgroundColor);
                    }
                    String separatorColor = timetable.separatorColor;
                    if (separatorColor == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, separatorColor);
                    }
                    String arrowColor = timetable.arrowColor;
                    if (arrowColor == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, arrowColor);
                    }
                    String countdownTimeColor = timetable.countdownTimeColor;
                    if (countdownTimeColor == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, countdownTimeColor);
                    }
                    String countdownNameColor = timetable.countdownNameColor;
                    if (countdownNameColor == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, countdownNameColor);
                    }
                    // Booleans are stored as integers: true binds 1 and false binds 0.
                    statement.bindLong(10, (long) (timetable.displayEndTimes ? 1 : 0));
                    statement.bindLong(11, (long) (timetable.displayDates ? 1 : 0));
                    ChatConverters converters = this.dao.getTypeConverters();
                    // The Date becomes a number through dateToTimestamp; a null result binds NULL.
                    Long hideWidgetAt = ChatConverters.dateToTimestamp(timetable.hideWidgetAt);
                    if (hideWidgetAt == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(12, hideWidgetAt);
                    }
                    // The WHERE parameter repeats the uuid, so the row is found by the uuid it
                    // already has; a null uuid binds NULL and updates no row.
                    String whereUuid = timetable.uuid;
                    if (whereUuid == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, whereUuid);
                    }
                    return;
                }
            default:
                {
                    TimetableTimeSlot timeSlot = (TimetableTimeSlot) obj;
                    String uuid = timeSlot.uuid;
                    if (uuid == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, uuid);
                    }
                    String timetableUuid = timeSlot.timetableUuid;
                    if (timetableUuid == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, timetableUuid);
                    }
                    ChatConverters converters = this.dao.getTypeConverters();
                    // Begin and end times are stored as numbers in the same way as hideWidgetAt,
                    // and either may be NULL.
                    Long beginTime = ChatConverters.dateToTimestamp(timeSlot.beginTime);
                    if (beginTime == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, beginTime);
                    }
                    Long endTime = ChatConverters.dateToTimestamp(timeSlot.endTime);
                    if (endTime == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindLong(4, endTime);
                    }
                    String name = timeSlot.name;
                    if (name == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, name);
                    }
                    String description = timeSlot.description;
                    if (description == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, description);
                    }
                    statement.bindLong(7, (long) (timeSlot.countdownTo ? 1 : 0));
                    // sortOrder is bound as a plain integer with no conversion.
                    statement.bindLong(8, timeSlot.sortOrder);
                    // Position 9 is the WHERE uuid, matching the slot by its current uuid.
                    String whereUuid = timeSlot.uuid;
                    if (whereUuid == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, whereUuid);
                    }
                    return;
                }
        }
    }
}
