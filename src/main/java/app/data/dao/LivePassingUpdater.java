/*
 * Room-backed helper for live passing data. It holds the database, an insert adapter and three
 * statements built on that database, and two converters that are created on first use. b() runs a
 * database callable built around a LivePassing inside a Room transaction and follows the Kotlin
 * suspend calling convention. a() turns a stored state name back into a ParticipantState.
 */
package app.data.dao;

import data.gender.GenderParser;
import converters.JsonConverters;
import androidx.room.RoomDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import initializers.Initializer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.ParticipantState;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;

public final class LivePassingUpdater {

    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement firstStatement;
    public final Lazy<JsonConverters> firstConverter;
    public final Lazy<GenderParser> secondConverter;
    public final DeleteStatement secondStatement;
    public final DeleteStatement thirdStatement;

    public LivePassingUpdater(RoomDatabase appDatabase) {
        // Both converters are created lazily through LazyKt.lazy, so nothing is built until first
        // use; the ints 12 and 13 pick which initializer runs.
        this.firstConverter = LazyKt.lazy(new Initializer(appDatabase, 12));
        this.secondConverter = LazyKt.lazy(new Initializer(appDatabase, 13));
        this.database = appDatabase;
        this.insertAdapter = new DatabaseInsertAdapter(appDatabase, this, 21);
        this.firstStatement = new DeleteStatement(appDatabase, 15);
        this.secondStatement = new DeleteStatement(appDatabase, 16);
        this.thirdStatement = new DeleteStatement(appDatabase, 17);
    }

    /**
     * Matching is exact and case-sensitive: "FINISHED" gives ParticipantState.FINISHED, while
     * "finished" reaches the throw below. A null str makes the String switch throw
     * NullPointerException, and the getClass() call does the same for a null updater.
     */
    public static final ParticipantState a(LivePassingUpdater livePassingUpdater, String str) {
        livePassingUpdater.getClass();
        switch (str) {
            case "PAUSED":
                return ParticipantState.PAUSED;
            case "DID_NOT_FINISH":
                return ParticipantState.DID_NOT_FINISH;
            case "DID_NOT_START":
                return ParticipantState.DID_NOT_START;
            case "AFTER":
                return ParticipantState.AFTER;
            case "FINISHED":
                return ParticipantState.FINISHED;
            case "DISQUALIFIED":
                return ParticipantState.DISQUALIFIED;
            case "RESUMED":
                return ParticipantState.RESUMED;
            case "BEFORE":
                return ParticipantState.BEFORE;
            case "DURING":
                return ParticipantState.DURING;
            default:
                break;
        }
        // Any name outside the nine listed ones ends here, with the offending value appended to
        // the message.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    // Runs the callable directly when the database allows it, otherwise on the database's coroutine context.
    public final Object b(LivePassing livePassing, Continuation continuationImpl) {
        EventDatabaseCallable databaseCallable = new EventDatabaseCallable(18, this, livePassing);
        RoomDatabase appDatabase = this.database;
        boolean n5 = appDatabase.isOpenInternal();
        Unit unit = Unit.INSTANCE;
        Object result;
        // Inside an already open transaction, the callable runs inline on the current thread and
        // joins that transaction instead of starting a new one.
        if (n5 && appDatabase.inTransaction()) {
            databaseCallable.call();
            result = unit;
        } else {
            // The true argument asks Room to wrap the callable in a transaction. execute may
            // return COROUTINE_SUSPENDED and resume the continuation later.
            result = CoroutinesRoom.execute(appDatabase, true, databaseCallable, continuationImpl);
        }
        // The suspension marker must be passed back unchanged so that the caller's coroutine
        // suspends. Any completed result is discarded, and Unit is returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
