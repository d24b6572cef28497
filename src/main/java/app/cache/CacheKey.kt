/*
 * Wraps a string key plus string extras as a cache key that can be written to a Parcel, so it can
 * be passed through an Android Bundle or Intent; two keys are equal only when both the key and the
 * extras are equal.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CacheKeyCreator

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other is CacheKey -> key == other.key && extras == other.extras
        else -> false
    }

    override fun hashCode() = key.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Key(key=$key, extras=$extras)"

    /**
     * Writes the key, then the number of extras, then each name followed by its value; whatever
     * reads the Parcel back must read them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((key, value) in extras.entries) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CacheKeyCreator(14)
    }
}
