/*
 * Holds the handles for ranking storage: a cache insert adapter bound to this DAO and two delete
 * statements over the ranking table. It also has static parsers that turn stored text back into
 * RankingStatus and TimingType.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

public final class RankingDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;
    /**
     * Kind 0 of TableDeleteStatement, which clears every ranking row.
     */
    public final TableDeleteStatement officialDeleteStatement;
    /**
     * Kind 1, which deletes only the rows whose race_id matches the value bound to its single
     * placeholder.
     */
    public final TableDeleteStatement unofficialDeleteStatement;

    public RankingDao(final RoomDatabase __db) {
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 2);
        this.officialDeleteStatement = new TableDeleteStatement(__db, 0);
        this.unofficialDeleteStatement = new TableDeleteStatement(__db, 1);
    }

    /**
     * Uses an exact, case-sensitive match. Unknown text throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static final RankingStatus toRankingStatus(final RankingDao dao, final String _value) {
        switch(_value) {
            case "OFFICIAL":
                return RankingStatus.OFFICIAL;
            case "UNOFFICIAL":
                return RankingStatus.UNOFFICIAL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Applies the same rule to the three timing types; for example, "RACETIME" gives
     * TimingType.RACETIME.
     */
    public static final TimingType toTimingType(final RankingDao dao, final String _value) {
        switch(_value) {
            case "CHIPTIME":
                return TimingType.CHIPTIME;
            case "GUNTIME":
                return TimingType.GUNTIME;
            case "RACETIME":
                return TimingType.RACETIME;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
