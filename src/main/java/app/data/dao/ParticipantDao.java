package app.data.dao;

import android.os.CancellationSignal;

import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.dao.DatabaseCallable;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.chat.dao.EntityUpdateAdapter;
import app.continuation.ContinuationImpl;
import app.core.ConverterLazy;
import app.core.Unit;
import app.dispatch2.CoroutineLauncher;
import app.json.JsonConverters;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import app.room.RoomDispatchers;
import app.room.SqlQuery;
import app.room.SqlQueryFactory;
import app.room.TransactionBlock;
import data.Initializer;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;

/**
 * Converts participant state to and from the exact stored strings and runs participant reads and
 * writes against the database.
 */
public final class ParticipantDao {
    public final ConverterLazy converters;
    public final ConverterLazy helperLazy;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final DeleteStatement clearStatement;

    public ParticipantDao(AppDatabase appDatabase) {
        this.converters = LazyUtils.lazy(new Initializer(appDatabase, 15));
        this.helperLazy = LazyUtils.lazy(new Initializer(appDatabase, 16));
        this.database = appDatabase;
        this.insertAdapter = new DatabaseInsertAdapter(appDatabase, this, 23);
        this.updateAdapter = new EntityUpdateAdapter(appDatabase, this, 11);
        // This delete statement is built but not kept in a field.
        new DeleteStatement(appDatabase, 19);
        this.clearStatement = new DeleteStatement(appDatabase, 20);
    }

    /**
     * Names must match parseState exactly, or stored rows will fail to parse back.
     */
    public static final String stateName(ParticipantDao participantDao, ParticipantState participantState) {

        switch (participantState) {
            case BEFORE:
                return "BEFORE";
            case DURING:
                return "DURING";
            case RESUMED:
                return "RESUMED";
            case PAUSED:
                return "PAUSED";
            case AFTER:
                return "AFTER";
            case FINISHED:
                return "FINISHED";
            case DID_NOT_FINISH:
                return "DID_NOT_FINISH";
            case DISQUALIFIED:
                return "DISQUALIFIED";
            case DID_NOT_START:
                return "DID_NOT_START";
            default:
                // Reached only for a state with no case above; that throws instead of storing an
                // unknown name.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ParticipantState parseState(ParticipantDao participantDao, String str) {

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
                // Any unrecognized stored text throws, including case variants such as "paused"; a
                // null str throws before the switch.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    public static final JsonConverters getConverters(ParticipantDao participantDao) {
        return (JsonConverters) participantDao.converters.getValue();
    }

    /**
     * Binds the id to the only placeholder, index 1; the query helper runs it off the caller's
     * thread with a fresh cancellation signal.
     */
    public final Object loadParticipant(long participantId, ContinuationImpl continuation) {
        TreeMap treeMap = SqlQuery.queryPool;
        SqlQuery query = SqlQueryFactory.acquire(1, "SELECT * FROM participant WHERE id=?");
        query.bindLong(1, participantId);
        return SqlQueryFactory.execute(
                this.database, 
                new CancellationSignal(), 
                new ParticipantListQuery(this, query, 4), 
                continuation
        );
    }

    public final Object saveParticipant(Participant participant, ContinuationImpl continuation) {

        Object result = Unit.INSTANCE;
        DatabaseCallable databaseCallable = new DatabaseCallable(22, this, participant);
        AppDatabase roomDatabase = this.database;

        // Outside an open transaction the write is wrapped in one on the transaction dispatcher;
        // inside one it runs directly to avoid nesting.
        if (!roomDatabase.isOpen() || !roomDatabase.inTransaction()) {
            result = CoroutineLauncher.withContext(androidx.camera.camera2.internal.v_2.h(continuation.getContext(), RoomDispatchers.transactionKey, roomDatabase), new TransactionBlock(databaseCallable, null), continuation);
        } else {
            databaseCallable.call();
        }
        // Passes suspension through to the caller; otherwise the write finished and Unit is
        // returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
