package tables

import db.IndexReader

/**
 * Reads table columns into sets.
 */
object TableReader {

    /**
     * The distinct values that [reader] reads at column [index] of table [indexId], one row per
     * key of [map]; rows that read as null are left out.
     */
    @JvmStatic
    fun readSet(map: HashMap<*, *>, indexId: String, reader: IndexReader, index: Int): HashSet<*> =
        map.keys.mapNotNullTo(HashSet()) { reader.read(indexId, it, index) }
}
