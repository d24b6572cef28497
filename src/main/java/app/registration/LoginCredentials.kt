/*
 * Moves a nullable email and password across a Parcel. writeToParcel writes email and then
 * password, and createFromParcel must read them back in that same order.
 */
package app.registration

import android.os.Parcel
import android.os.Parcelable

class LoginCredentials(val email: String?, val password: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<LoginCredentials> {
        override fun createFromParcel(parcel: Parcel): LoginCredentials {
            return parcel.run { LoginCredentials(readString(), readString()) }
        }

        override fun newArray(size: Int): Array<LoginCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
