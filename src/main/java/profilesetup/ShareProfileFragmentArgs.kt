package profilesetup

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the share profile step, as app.profile.setup.GpsTrackingRequest puts them. */
data class ShareProfileFragmentArgs(val openSettings: Boolean, val participantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareProfileFragmentArgs {
            bundle.classLoader = ShareProfileFragmentArgs::class.java.classLoader
            return ShareProfileFragmentArgs(
                bundle.getBoolean("openSettings", false),
                bundle.getLong("participantId", -1L),
            )
        }
    }
}
