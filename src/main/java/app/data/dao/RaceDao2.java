/*
 * Gives suspend-style access to race rows in Room and converts stored enum names back to Sport,
 * RaceStartType and PassingTriggerType. A read binds the id into a pooled RoomSQLiteQuery and runs
 * a RaceLoader through CoroutinesRoom.execute with a CancellationSignal. A write wraps a
 * DaoCallable and either runs it at once inside the caller's open transaction or hands it to
 * CoroutinesRoom.execute as a transaction. The static helpers take the DAO explicitly, and one of
 * them exposes its lazily built JsonConverters.
 */
package app.data.dao;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import converters.JsonConverters;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.LazyKt;
import initializers.Initializer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.Sport;

public final class RaceDao2 {
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final EventUpdateAdapter updateAdapter;
    public final DeleteStatement deleteAdapter;

    /**
     * Built on the first getValue, through getSettingsDao or directly, and reused afterwards.
     * LazyKt.lazy synchronizes that first build across threads.
     */
    public final Lazy<JsonConverters> settingsDao;

    public RaceDao2(final RoomDatabase __db) {
        this.settingsDao = LazyKt.lazy(new Initializer(__db, 23));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 29);
        this.updateAdapter = new EventUpdateAdapter(__db, this, 12);
        this.deleteAdapter = new DeleteStatement(__db, 26);
    }

    /**
     * Matches the stored text exactly and case-sensitively against each Sport name. For example,
     * "CYCLING" gives Sport.CYCLING, while "cycling" falls to the default. A null value throws
     * NullPointerException from the string switch.
     */
    public static final Sport __Sport_stringToEnum(final RaceDao2 dao, final String _value) {
        switch(_value) {
            case "RUNNING":
                return Sport.RUNNING;
            case "CYCLING":
                return Sport.CYCLING;
            case "CANOE_KAYAK":
                return Sport.CANOE_KAYAK;
            case "TRIATHLON":
                return Sport.TRIATHLON;
            case "DUATHLON":
                return Sport.DUATHLON;
            case "WALKING":
                return Sport.WALKING;
            case "SWIMMING":
                return Sport.SWIMMING;
            case "INLINE_SKATING":
                return Sport.INLINE_SKATING;
            case "WHEELCHAIR_RACE":
                return Sport.WHEELCHAIR_RACE;
            case "HANDCYCLE_RACE":
                return Sport.HANDCYCLE_RACE;
            case "MOUNTAIN_BIKE":
                return Sport.MOUNTAIN_BIKE;
            case "ALPINE_SKIING_SNOWBOARD":
                return Sport.ALPINE_SKIING_SNOWBOARD;
            case "CROSS_COUNTRY_SKIING_BIATHLON":
                return Sport.CROSS_COUNTRY_SKIING_BIATHLON;
            case "MULTISPORT":
                return Sport.MULTISPORT;
            case "ROWING":
                return Sport.ROWING;
            case "ICE_SKATING":
                return Sport.ICE_SKATING;
            case "SNOWBOARDING":
                return Sport.SNOWBOARDING;
            case "MOTOR_SPORTS":
                return Sport.MOTOR_SPORTS;
            case "OTHER_SPORTS":
                return Sport.OTHER_SPORTS;
            case "UNKNOWN":
                return Sport.UNKNOWN;
            case "HORSE_RACING":
                return Sport.HORSE_RACING;
            case "OBSTACLE_RUN":
                return Sport.OBSTACLE_RUN;
            // Any text without a case fails the row read here rather than mapping to
            // Sport.UNKNOWN; only the literal "UNKNOWN" gives that constant.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Accepts only "GUNTIME" and "CHIPTIME". Any other text, including a different letter case,
     * throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static final RaceStartType __RaceStartType_stringToEnum(final RaceDao2 dao, final String _value) {
        switch(_value) {
            case "GUNTIME":
                return RaceStartType.GUNTIME;
            case "CHIPTIME":
                return RaceStartType.CHIPTIME;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Applies the same exact-match rule to the three trigger types TIMELINE, DISTANCE and MIXED.
     */
    public static final PassingTriggerType __PassingTriggerType_stringToEnum(final RaceDao2 dao, final String _value) {
        switch(_value) {
            case "TIMELINE":
                return PassingTriggerType.TIMELINE;
            case "DISTANCE":
                return PassingTriggerType.DISTANCE;
            case "MIXED":
                return PassingTriggerType.MIXED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Returns the shared converter, creating it on the first call; later calls get the same
     * instance.
     */
    public static final JsonConverters getSettingsDao(final RaceDao2 dao) {
        return (JsonConverters) dao.settingsDao.getValue();
    }

    /**
     * Reads the race with the given id by running RaceLoader variant 4 through
     * CoroutinesRoom.execute without a transaction, which is what the false flag means.
     */
    public final Object readRaceById(long id, Continuation $completion) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM race WHERE id=?";
        // The second argument is the count of bind placeholders. Room indexes them from 1, so the
        // id goes to index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Cancelling the calling coroutine signals this object, so a query that is still running
        // can be aborted.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new RaceLoader(this, _statement, 4), $completion);
    }

    public final Object insertRace(final Race race, Continuation $completion) {
        // DaoCallable captures the DAO and the race, so the same insert can run inline or on
        // Room's transaction context.
        final DaoCallable callable = new DaoCallable(2, this, race);
        final RoomDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final Unit unit = Unit.INSTANCE;
        Object result;
        // Inside an open transaction the work runs directly, otherwise on the transaction context.
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = CoroutinesRoom.execute(db, true, callable, $completion);
        }
        // COROUTINE_SUSPENDED is returned as is so the coroutine suspends. Any other outcome means
        // the insert already finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * Writes the whole list through one callable, so all races go in under a single transaction,
     * or inside the caller's transaction when one is already open.
     */
    public final Object insertRaces(final ArrayList races, Continuation $completion) {
        final DaoCallable callable = new DaoCallable(4, races, this);
        final RoomDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final Unit unit = Unit.INSTANCE;
        Object result;
        // Uses the same routing as insertRace: inline inside an open transaction, otherwise
        // through execute.
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = CoroutinesRoom.execute(db, true, callable, $completion);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

}
