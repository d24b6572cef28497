package codecs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The chat database's converter for id-list columns (a chat's user ids and invited user ids):
 * each list is stored as one Moshi JSON array of numbers. [variant] is the number the DAO gives
 * it; a NULL column reads as an empty list.
 */
class ListCodec(@JvmField val variant: Int) {

    /** Writes the id list as its JSON array text. */
    @JvmField
    val delegate: JsonAdapter<Any?> = moshi.adapter(Any::class.java)

    fun decode(value: String?): MutableList<Long> {
        if (value == null) return ArrayList()
        val type = Types.newParameterizedType(List::class.java, java.lang.Long::class.java)
        return moshi.adapter<List<Long>>(type).fromJson(value)?.toMutableList() ?: ArrayList()
    }

    companion object {
        private val moshi: Moshi = Moshi.Builder().build()
    }
}
