/*
 * Holds the Room database, the adapters that write event rows, two lazily created converters and
 * the text mapping for DynamicOverlayType. Callables use its public fields directly: eventDao for
 * plain inserts, repository for upserts and liveDao for a shared statement bound to a row id. The
 * static helpers translate overlay types to and from their exact constant names.
 */
package app.data.dao;

import data.gender.GenderParser;
import app.chat.dao.DeleteStatement;
import app.chat.dao.EntityStatementAdapter;
import kotlin.Lazy;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import converters.JsonConverters;
import kotlin.NoWhenBranchMatchedException;
import nu.veldezo.event_core.data.model.DynamicOverlayType;
import initializers.Initializer;
import kotlin.LazyKt;

public final class EventDaos {

    public final Lazy<JsonConverters> jsonConverter;
    public final Lazy<GenderParser> secondaryConverter;
    public final RoomDatabase database;
    public final EventInsertAdapter eventDao;

    public final DeleteStatement liveDao;
    public final EntityUpsertionAdapter<Object> repository;

    public EventDaos(RoomDatabase database) {
        // LazyKt.lazy defers building each converter until its first getValue() call, which
        // getConverter triggers.
        this.jsonConverter = LazyKt.lazy(new Initializer(database, 4));
        this.secondaryConverter = LazyKt.lazy(new Initializer(database, 5));
        this.database = database;
        this.eventDao = new EventInsertAdapter(database, this, 0);
        new EntityStatementAdapter(database, 4);
        this.liveDao = new DeleteStatement(database, 8);
        new DeleteStatement(database, 9);
        // Pairs an insert adapter built with mode 1 and an update adapter for upserts; this is a
        // separate instance from eventDao, which uses mode 0.
        this.repository = new EntityUpsertionAdapter<Object>(new EventInsertAdapter(database, this, 1), new EventUpdateAdapter(database, this, 10));
    }


    public static final JsonConverters getConverter(EventDaos eventDaos) {
        return (JsonConverters) eventDaos.jsonConverter.getValue();
    }

    public static final DynamicOverlayType overlayTypeFromString(EventDaos eventDaos, String str) {
        // Matching is exact and case-sensitive, so "tracx" throws below, and a null str throws
        // NullPointerException from equals.
        if (str.equals("TRACX")) {
            return DynamicOverlayType.TRACX;
        }
        if (str.equals("JUICHMOMENT")) {
            return DynamicOverlayType.JUICHMOMENT;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
    }

    public static final String overlayTypeToString(EventDaos eventDaos, DynamicOverlayType type) {
        // A null type throws NullPointerException at the switch before any case is tried.
        switch (type) {
            case TRACX:
                return "TRACX";
            case JUICHMOMENT:
                return "JUICHMOMENT";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
