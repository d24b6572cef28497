package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheKey

/**
 * Parcelable creator of [CacheKey]; [kind] is the shared creator's selector (14 = CacheKey). Reads
 * what CacheKey.writeToParcel writes: the key, the number of extras, then each extra's key and
 * value.
 */
class CacheKeyCreator(val kind: Int) : Parcelable.Creator<CacheKey> {

    override fun createFromParcel(parcel: Parcel): CacheKey {
        val key = parcel.readString()!!
        val size = parcel.readInt()
        val extras = LinkedHashMap<String, String>(size)
        repeat(size) {
            extras[parcel.readString()!!] = parcel.readString()!!
        }
        return CacheKey(key, extras)
    }

    override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
}
