/*
 * Describes a navigation action to the profile start-number bottom sheet that carries the start
 * number as its only argument; equality and hashing use just that number, so two actions with the
 * same number compare equal.
 */
package participant.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ProfileToStartNumberAction(
    val startNumber: String?
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A fresh bundle is built on every read, and a null start number is stored under the
            // key as null.
            bundle.putString("startNumber", this.startNumber)
            return bundle
        }

    override val actionId: Int =
        R.id.action_profile_to_profileStartNumberBottomSheetFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileToStartNumberAction) return false
        return this.startNumber == other.startNumber
    }

    override fun hashCode(): Int = startNumber?.hashCode() ?: 0

    override fun toString(): String =
        "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=" + startNumber + ")"
}
