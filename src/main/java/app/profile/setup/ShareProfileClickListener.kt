/*
 * Handles two clicks on the share-profile setup step. Action 0 shares a deep link for the current
 * profile's participant. Any other action passes the close-profile-setup ID through
 * subscribeWithIndex with the fragment's settings value.
 */
package app.profile.setup

import android.view.View
import app.db.helper.AppUtils
import app.event.model.ReferenceKey
import app.hash.subscribeWithIndex
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment

class ShareProfileClickListener(
    private val fragment: ProfileSetupShareProfileFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val profile = fragment.baseViewModel.profile.value
                // Nothing is shared when the profile is null, is not a participant in the event,
                // or has no participant record.
                if (profile?.isParticipantInEvent == true) {
                    val participant = profile.participant
                    if (participant != null) {
                        val referenceKey = ReferenceKey(
                            2,
                            participant.participantId,
                        )

                        AppUtils.shareDeepLink(fragment.requireActivity(), referenceKey)
                    }
                }
                return
            }
            else -> {
                R.id.action_close_profile_setup.subscribeWithIndex(
                    fragment.settings.value
                )
                return
            }
        }
    }
}
