package profile.startnumber

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the start number sheet: "startNumber", which StartNumberBottomSheetAction always
 * writes (null there) and which may be absent when the sheet is opened by the global action.
 */
data class ProfileStartNumberBottomSheetFragmentArgs(val startNumber: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("startNumber", startNumber) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileStartNumberBottomSheetFragmentArgs {
            bundle.classLoader = ProfileStartNumberBottomSheetFragmentArgs::class.java.classLoader
            return ProfileStartNumberBottomSheetFragmentArgs(bundle.getString("startNumber"))
        }
    }
}
