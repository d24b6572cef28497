/*
 * Fills the image page's texts from string resource IDs, with kind choosing the target view:
 * title, description, add/confirm button, or skip/change button. A null ID blanks the title and
 * the description, while both buttons need a non-null ID.
 */
package app.profile.setup

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Profile
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

class ProfileSetupTextUpdater(private val fragment: ProfileSetupImageFragment, private val kind: Int) : (Int?) -> Unit {
    override fun invoke(obj: Int?) {
        var string = ""
        when (this.kind) {
            0 -> {
                val title = fragment.binding.title
                if (obj != null) {
                    // Once imageData holds a non-empty string, the template gets the profile's
                    // first name as its argument, or an empty string if no profile is loaded.
                    // Otherwise the string is used without arguments.
                    string = if (!(fragment.viewModel.imageData.value as String?).isNullOrEmpty()) {
                        fragment.getString(obj, (fragment.viewModel.profileData.value as Profile?)?.firstName ?: "")
                    } else {
                        fragment.getString(obj)
                    }
                }
                title.text = string
            }
            1 -> {
                // An empty event name falls back to the app name, so the description always has a
                // name to format in.
                val eventName = ActiveEventHolder.getEventName().takeIf { it.isNotEmpty() }
                    ?: fragment.getString(R.string.app_name)
                val description = fragment.binding.description
                if (obj != null) {
                    string = fragment.getString(obj, eventName)
                }
                description.text = string
            }
            2 -> {
                val addConfirmButton = fragment.binding.addConfirmButton
                addConfirmButton.setText(obj!!)
                if (fragment.viewModel.imageData.value == null) {
                    fragment.binding.addConfirmButton.icon = null
                } else {
                    fragment.binding.addConfirmButton.setIconResource(R.drawable.ic_camera)
                }
            }
            else -> {
                val skipChangeButton = fragment.binding.skipChangeButton
                skipChangeButton.setText(obj!!)
            }
        }
    }
}
