package initializers;

import androidx.room.RoomDatabase;

import converters.JsonConverters;
import data.gender.GenderParser;
import kotlin.jvm.functions.Function0;

/**
 * Builds a DAO's type converter on first use: the database hands out the converter instance it
 * was given. [kind] numbers the DAO's lazy converter; the second converter of a DAO that needs
 * two (event, live passing, participant, profile, event filter) is the gender parser, every other
 * one is the JSON converter.
 */
public final class Initializer<T> implements Function0<T> {
    public final RoomDatabase database;
    public final int kind;

    public Initializer(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T invoke() {
        switch (this.kind) {
            case 5:
            case 7:
            case 13:
            case 16:
            case 22:
                return (T) requireConverter(GenderParser.class);
            default:
                return (T) requireConverter(JsonConverters.class);
        }
    }

    private <C> C requireConverter(Class<C> converterClass) {
        C converter = this.database.getTypeConverter(converterClass);
        if (converter == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return converter;
    }
}
