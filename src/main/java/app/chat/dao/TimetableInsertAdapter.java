/*
 * Inserts or replaces timetable rows and their time slots, and each instance serves one of the two
 * statements chosen by statementIndex. createQuery and bind switch on the same final index, so the
 * column list and the bound values stay in the same order. Room's EntityInsertionAdapter takes the
 * SQL from createQuery and calls bind for each entity. The entity must be a Timetable for index 0
 * and a TimetableTimeSlot for any other index, or the cast throws ClassCastException.
 */
package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model2.Timetable;
import app.model2.TimetableTimeSlot;
import com.garnoro.close.persistence.CloseDatabase_Impl;

public final class TimetableInsertAdapter extends EntityInsertionAdapter {
  /**
   * 0 selects the timetable insert, and every other value selects the time-slot insert.
   */
  public final int statementIndex;
  public final TimetableDao owner;

  public TimetableInsertAdapter(final TimetableDao owner,
      final CloseDatabase_Impl database, final int statementIndex) {
    super(database);
    this.statementIndex = statementIndex;
    this.owner = owner;
  }

  @Override
  public final String createQuery() {
    switch (statementIndex) {
      // With INSERT OR REPLACE, SQLite deletes any existing row that would break a uniqueness
      // constraint before inserting, so saving again overwrites the row instead of failing. The
      // twelve placeholders match positions 1 to 12 in bind case 0.
      case 0: return "INSERT OR REPLACE INTO `timetable` (`uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      // Has eight placeholders, bound in this column order by the default bind case.
      default: return "INSERT OR REPLACE INTO `timetable_time_slot` (`uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, final Object entity) {
    switch (statementIndex) {
      case 0: {
        final Timetable castedEntity = (Timetable)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        // The color fields are nullable strings, and each binds NULL when unset.
        final String _tmpBeginTimeColor = castedEntity.beginTimeColor;
        if (_tmpBeginTimeColor == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpBeginTimeColor);
        }
        final String _tmpEndTimeColor = castedEntity.endTimeColor;
        if (_tmpEndTimeColor == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpEndTimeColor);
        }
        final String _tmpNameColor = castedEntity.nameColor;
        if (_tmpNameColor == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpNameColor);
        }
        final String _tmpBackgroundColor = castedEntity.backgroundColor;
        if (_tmpBackgroundColor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpBackgroundColor);
        }
        final String _tmpSeparatorColor = castedEntity.separatorColor;
        if (_tmpSeparatorColor == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpSeparatorColor);
        }
        final String _tmpArrowColor = castedEntity.arrowColor;
        if (_tmpArrowColor == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpArrowColor);
        }
        final String _tmpCountdownTimeColor = castedEntity.countdownTimeColor;
        if (_tmpCountdownTimeColor == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpCountdownTimeColor);
        }
        final String _tmpCountdownNameColor = castedEntity.countdownNameColor;
        if (_tmpCountdownNameColor == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpCountdownNameColor);
        }
        // Booleans are stored as integers, with true as 1 and false as 0. For example,
        // displayEndTimes true and displayDates false bind 1 and 0 at positions 10 and 11.
        final int _tmp = castedEntity.displayEndTimes ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = castedEntity.displayDates ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // hideWidgetAt is converted by ChatConverters.dateToLong, and a null result leaves the
        // column NULL.
        final Long _tmp_2 = ChatConverters.dateToLong(castedEntity.hideWidgetAt);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        break;
      }
      // Binds eight values, and uuid and timetableUuid each bind NULL when null.
      default: {
        final TimetableTimeSlot castedEntity = (TimetableTimeSlot)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        final String _tmpTimetableUuid = castedEntity.timetableUuid;
        if (_tmpTimetableUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpTimetableUuid);
        }
        // beginTime and endTime go through ChatConverters.dateToLong, and a null result is stored
        // as SQL NULL.
        final Long _tmp = ChatConverters.dateToLong(castedEntity.beginTime);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = ChatConverters.dateToLong(castedEntity.endTime);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final String _tmpName = castedEntity.name;
        if (_tmpName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpName);
        }
        final String _tmpDescription = castedEntity.description;
        if (_tmpDescription == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpDescription);
        }
        // countdownTo uses the same 1/0 encoding, and sortOrder is bound as a plain number with no
        // null check.
        final int _tmp_2 = castedEntity.countdownTo ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, castedEntity.sortOrder);
        break;
      }
    }
  }
}
