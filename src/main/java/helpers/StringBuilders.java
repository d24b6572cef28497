package helpers;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Small helpers shared by the Room schema delegate and the migrations: running several SQL
 * statements in order, and building the schema validation pieces and messages.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Runs each statement on the database in the order given. */
    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    /** Same as {@link #execAll}: runs each statement in the order given. */
    public static void execStatements(SupportSQLiteDatabase db, String... statements) {
        execAll(db, statements);
    }

    /**
     * Puts the last column of a table into its column map and returns the (still empty) foreign
     * key set, sized for the number of foreign keys the caller adds next.
     */
    public static HashSet<TableInfo.ForeignKey> buildPrimaryKeySet(HashMap<String, TableInfo.Column> columns,
            String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }

    /** Joins the four parts of a schema mismatch message. */
    public static String mismatchMessage(String expectedLabel, Object expected, String foundLabel, Object found) {
        return expectedLabel + expected + foundLabel + found;
    }

    /** The schema mismatch message: what was expected, then what was found. */
    public static String formatFoundMessage(String expectedLabel, Object expected, Object found) {
        return mismatchMessage(expectedLabel, expected, "\n Found:\n", found);
    }
}
