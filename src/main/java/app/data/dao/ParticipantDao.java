/*
 * Reads and writes participant rows through Room and converts ParticipantState to and from the
 * text stored for it. loadParticipant binds an id into a pooled one-parameter query and runs it
 * through CoroutinesRoom.execute. saveParticipant runs its write callable inline when a
 * transaction is already open on this thread, and through Room's coroutine executor otherwise.
 * stateName and parseState are inverses over the nine states, so a new state needs a case in both.
 */
package app.data.dao;

import data.gender.GenderParser;
import android.os.CancellationSignal;

import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import converters.JsonConverters;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import initializers.Initializer;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;

public final class ParticipantDao {
    public final Lazy<JsonConverters> converters;
    public final Lazy<GenderParser> helperLazy;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final EventUpdateAdapter updateAdapter;
    public final DeleteStatement clearStatement;

    public ParticipantDao(RoomDatabase appDatabase) {
        this.converters = LazyKt.lazy(new Initializer(appDatabase, 15));
        // Built like the converters: Initializer runs on the first getValue, so neither lazy
        // helper exists until it is used.
        this.helperLazy = LazyKt.lazy(new Initializer(appDatabase, 16));
        this.database = appDatabase;
        this.insertAdapter = new DatabaseInsertAdapter(appDatabase, this, 23);
        this.updateAdapter = new EventUpdateAdapter(appDatabase, this, 11);
        new DeleteStatement(appDatabase, 19);
        this.clearStatement = new DeleteStatement(appDatabase, 20);
    }

    /**
     * Returns the constant's name, e.g. DID_NOT_FINISH gives "DID_NOT_FINISH". A null state throws
     * NullPointerException from the enum switch, and an unlisted constant throws
     * NoWhenBranchMatchedException.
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
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Matching is exact and case-sensitive: "paused" throws IllegalArgumentException naming the
     * value, and a null str throws NullPointerException from the string switch.
     */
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    public static final JsonConverters getConverters(ParticipantDao participantDao) {
        return (JsonConverters) participantDao.converters.getValue();
    }

    public final Object loadParticipant(long participantId, Continuation<? super Participant> continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The 1 is the number of bind slots and must match the ? placeholders; slot indexes start
        // at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE id=?", 1);
        query.bindLong(1, participantId);
        // false opens no transaction for this read; the CancellationSignal lets Room abort the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(
                this.database, false, 
                new CancellationSignal(), 
                new ParticipantListQuery(this, query, 4), 
                (Continuation) continuation
        );
    }

    public final Object saveParticipant(Participant participant, Continuation<? super Unit> continuation) {

        Object result = Unit.INSTANCE;
        EventDatabaseCallable databaseCallable = new EventDatabaseCallable(22, this, participant);
        RoomDatabase roomDatabase = this.database;

        // A closed database, or no open transaction, sends the write through
        // CoroutinesRoom.execute inside a new transaction. Otherwise it runs synchronously on the
        // calling thread, within the transaction already open.
        if (!roomDatabase.isOpen() || !roomDatabase.inTransaction()) {
            result = CoroutinesRoom.execute(roomDatabase, true, databaseCallable, (Continuation) continuation);
        } else {
            databaseCallable.call();
        }
        // COROUTINE_SUSPENDED is passed up so the caller suspends; every other outcome, including
        // the inline path, returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
