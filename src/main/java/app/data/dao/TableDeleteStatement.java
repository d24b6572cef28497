/*
 * Supplies Room with one fixed DELETE statement per kind, which SharedSQLiteStatement compiles
 * once and reuses.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TableDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public TableDeleteStatement(RoomDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 0 to 3 each pick their own table. Any other value, such as 4, falls to the
        // timetable_cache delete, whose raceId must be bound before it runs; the same holds for
        // race_id in kind 1.
        switch (kind) {
            case 0:
                return "DELETE FROM ranking";
            case 1:
                return "DELETE FROM ranking WHERE race_id=?";
            case 2:
                return "DELETE FROM sponsor_category";
            case 3:
                return "DELETE FROM timeline";
            default:
                return "DELETE FROM timetable_cache WHERE raceId=?";
        }
    }
}
