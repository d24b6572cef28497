/*
 * Reads, observes, writes and clears the single-row GPS live tracking session table. Reads acquire
 * a LIMIT 1 query and pass it to a query callable. That happens once through
 * CoroutinesRoom.execute, or repeatedly through a Flow that re-runs whenever the table is
 * invalidated. Saving joins a transaction the caller already holds or else runs in a new one,
 * while clearing always runs in a new transaction. Two static helpers turn stored text back into
 * GpsSessionState and tracking type values.
 */
package app.data.dao;

import converters.JsonConverters;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.event.model.GpsLiveTrackingSession;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;
import initializers.Initializer;
import kotlin.LazyKt;

public final class GpsSessionDao implements GpsLiveTrackingSessionDao {

    /**
     * Created on its first getValue().
     */
    public final Lazy<JsonConverters> converter;

    public final RoomDatabase database;

    public final GpsTrackingSessionInsertAdapter sessionAdapter;

    public final DeleteStatement trackingAdapter;

    public GpsSessionDao(RoomDatabase appDatabase) {
        this.converter = LazyKt.lazy(new Initializer(appDatabase, 10));
        this.database = appDatabase;
        this.sessionAdapter = new GpsTrackingSessionInsertAdapter(appDatabase, this);
        this.trackingAdapter = new DeleteStatement(appDatabase, 13);
    }

    public static final GpsSessionState gpsSessionStateFromString(GpsSessionDao gpsSessionDao, String str) {
        // A String switch compares with equals, so matching is case-sensitive, and a null str
        // throws NullPointerException.
        switch (str) {
            case "Started":
                return GpsSessionState.Started;

            case "Paused":
                return GpsSessionState.Paused;

            default:
                break;
        }
        // Reached for any text other than the two exact names, such as "started".
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
    }

    public static final GpsTrackingService.Type gpsTrackingTypeFromString(GpsSessionDao gpsSessionDao, String str) {
        // Uses the same exact matching: "DISTANCE" returns DISTANCE, while "distance" throws
        // below.
        switch (str) {
            case "DISTANCE":
                return GpsTrackingService.Type.DISTANCE;

            case "TIMELINE":
                return GpsTrackingService.Type.TIMELINE;

            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
    }

    public final Object saveGpsSession(GpsLiveTrackingSession gpsLiveTrackingSession, Continuation continuation) {
        // Variant 15 of EventDatabaseCallable performs the session write.
        EventDatabaseCallable spsSessionDao = new EventDatabaseCallable(15, this, gpsLiveTrackingSession);

        RoomDatabase appDatabase = this.database;
        boolean z;
        // The && short-circuits, so inTransaction is only asked once the database is known to be
        // open.
        z = appDatabase.isOpen() && appDatabase.inTransaction();

        Unit unit = Unit.INSTANCE;
        Object result;
        if (z) {
            // The inline call writes on the current thread inside the caller's transaction, so
            // nothing suspends and the result is Unit.
            spsSessionDao.call();
            result = unit;
        } else {
            result = CoroutinesRoom.execute(appDatabase, true, spsSessionDao, continuation);
        }

        // COROUTINE_SUSPENDED must be returned as is so the caller suspends; any completed result
        // is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return unit;
    }

    public final Flow<GpsLiveTrackingSession> observeGpsSession() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM gps_live_tracking_session LIMIT 1", 0);
        // The false argument leaves reads outside a transaction. The Flow emits again each time
        // gps_live_tracking_session changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"gps_live_tracking_session"},
                new GpsTrackingSessionQuery(this, query));
    }

    public final Object loadGpsSession(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM gps_live_tracking_session LIMIT 1", 0);
        // The created signal lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(),
                new GpsTrackingSessionCallable(this, query), continuation);
    }

    // Variant 6 of ClearTableCallable clears the session table in a transaction.
    public final Object clearGpsSession(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableCallable(6, this), continuation);
    }
}
