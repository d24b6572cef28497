package db

/**
 * Reads the value at column [index] of the row that [key] names in table [table]; null when the
 * row is missing.
 */
fun interface IndexReader {
    fun read(table: String, key: Any?, index: Int): Any?
}
