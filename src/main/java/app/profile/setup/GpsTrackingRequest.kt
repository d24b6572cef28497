package app.profile.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * From the profile setup to the share profile step (ProfileSetupObserver, participants only):
 * a private profile gets the private wording ("openSettings"), with the participant id (-1 when
 * the profile has no participant).
 */
data class GpsTrackingRequest(val openSettings: Boolean, val participantId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_profileSetupFragment_to_profileSetupShareProfileFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("openSettings", openSettings)
            putLong("participantId", participantId)
        }
}
