package app.registration

import android.os.Parcel
import android.os.Parcelable

class ParcelableIds(val id: Int?, val ids: IntArray?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag tells whether the nullable id follows
        if (id == null) {
            // A null id writes only the flag, so the reader must skip the second readInt for it.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeIntArray(ids)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableIds> {
        override fun createFromParcel(parcel: Parcel): ParcelableIds {
            // A null array was written as length -1, which createIntArray reads back as null.
            return parcel.run { ParcelableIds(if (readInt() == 0) null else readInt(), createIntArray()) }
        }

        override fun newArray(size: Int): Array<ParcelableIds?> {
            return arrayOfNulls(size)
        }
    }
}
