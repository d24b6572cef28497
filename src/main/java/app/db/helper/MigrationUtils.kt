package app.db.helper

import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema helpers the Room migrations call to change a column of an existing table.
 */
object MigrationUtils {

    // Adds a column using the definition found in the create statement, copies the source column into it
    // and rebuilds the table without the source column.
    @JvmStatic
    fun replaceColumn(
        db: SupportSQLiteDatabase,
        table: String,
        createSql: String,
        column: String,
        columnType: String?,
        sourceColumn: String
    ) {
        // The column is searched quoted with single quotes first, then backticks, then bare; a
        // bare match can also hit a longer name ending in the same text, or a word inside another
        // definition.
        var index = createSql.indexOf("'$column' ", 0, false)
        if (index < 0) {
            index = createSql.indexOf("`$column` ", 0, false)
        }
        if (index < 0) {
            index = createSql.indexOf("$column ", 0, false)
        }
        // Index 0 is skipped as well as not found, so a column name at the very start of the
        // statement is ignored and nothing changes.
        if (index > 0) {
            // The definition runs up to the next comma; a column that is last before the closing
            // parenthesis has no comma after it, so indexOf gives -1 and substring throws.
            val definition = createSql.substring(index, createSql.indexOf(",", index, false))
            db.execSQL(
                "ALTER TABLE " + table + " ADD COLUMN " +
                    (if (columnType != null && columnType.length != 0) "$definition $columnType" else definition)
            )
            // Every row gets the source value copied before the source column is dropped; running
            // this twice would fail at ADD COLUMN because the column already exists.
            db.execSQL("UPDATE $table SET $column = $sourceColumn")
            recreateTableWithoutColumns(db, table, createSql, arrayOf(sourceColumn))
        }
    }

    @JvmStatic
    fun recreateTableWithoutColumns(db: SupportSQLiteDatabase, table: String, createSql: String, excludedColumns: Array<String>) {
        val columns = ArrayList<String>()
        // Column names come from the live table, so the copy list matches what the table holds now
        // rather than what createSql declares.
        val cursor = db.query("pragma table_info($table)")
        while (cursor.moveToNext()) {
            val columnIndex = cursor.getColumnIndex("name")
            if (columnIndex >= 0) {
                columns.add(cursor.getString(columnIndex))
            }
        }
        // The cursor is closed only on normal exit; an exception while reading skips the close.
        cursor.close()
        // Removing the excluded names leaves only columns that survive; a name in createSql that
        // is not in the old table is left out of the copy and gets its default.
        columns.removeAll(listOf(*excludedColumns))
        val columnList = TextUtils.join(",", columns)
        // The rename must happen before createSql runs, since createSql recreates the table under
        // its original name; a leftover table named with the _old suffix makes the rename fail.
        db.execSQL("ALTER TABLE $table RENAME TO ${table}_old;")
        db.execSQL(createSql)
        // The same list names both the target and source columns, so values land by name, not by
        // position.
        db.execSQL("INSERT INTO $table($columnList) SELECT $columnList FROM ${table}_old;")
        // The old table is dropped only after the copy; none of these statements are wrapped in a
        // transaction here, so a failure midway leaves the _old table behind.
        db.execSQL("DROP TABLE ${table}_old;")
    }
}
