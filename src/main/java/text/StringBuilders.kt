package text

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The StringBuilder and SQL helpers that R8 outlined from many toString methods, Room schemas and
 * migrations, gathered under one name.
 */
object StringBuilders {

    @JvmStatic
    fun append(value: Any?, builder: StringBuilder, suffix: String): StringBuilder =
        builder.append(value).append(suffix)

    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndFinish(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String): StringBuilder =
        builder.append(type.name).append(suffix)

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLong(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLongAndSuffix(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendWithSuffix(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder =
        StringBuilder().append(first).append(second)

    @JvmStatic
    fun concat(first: String?, separator: String, second: String?): String =
        StringBuilder().append(first).append(separator).append(second).toString()

    @JvmStatic
    fun createBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    // Example: join(3, "+") gives "+3".
    @JvmStatic
    fun join(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun newException(message: String): IllegalStateException = IllegalStateException(message)

    // Thrown when a database callback is registered where the destructive migration expects none.
    @JvmStatic
    fun buildException(callbacks: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected database callback: " + callbacks.next())

    // Puts the last column into the map and returns the (empty) foreign key set sized for count.
    @JvmStatic
    fun <K, V> buildPrimaryKeySet(columns: MutableMap<K, V>, name: K, info: V, count: Int): HashSet<Any?> {
        columns[name] = info
        return HashSet(count)
    }

    @JvmStatic
    fun mismatchMessage(expectedLabel: String, expected: Any?, foundLabel: String, found: Any?): String =
        expectedLabel + expected + foundLabel + found

    // The schema mismatch message: what was expected, then what was found.
    @JvmStatic
    fun formatFoundMessage(expectedLabel: String, expected: Any?, found: Any?): String =
        mismatchMessage(expectedLabel, expected, "\n Found:\n", found)

    @JvmStatic
    fun execAll(db: SupportSQLiteDatabase, vararg statements: String) {
        for (sql in statements) db.execSQL(sql)
    }

    @JvmStatic
    fun execStatements(db: SupportSQLiteDatabase, vararg statements: String) {
        for (sql in statements) db.execSQL(sql)
    }
}
