package app.ixlavia

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the race finish dialog, as IxlaViaDialogAction puts them: the finished participant's id. */
data class IxlaViaDialogFragmentArgs(val participantId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("participantId", participantId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxlaViaDialogFragmentArgs {
            bundle.setClassLoader(IxlaViaDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return IxlaViaDialogFragmentArgs(bundle.getLong("participantId"))
        }
    }
}
