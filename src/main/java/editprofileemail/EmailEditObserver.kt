/*
 * Feeds observed values into the email-edit fragment, branching on kind: 0 stores a String in
 * emailLive, 1 swaps save button and loader by a Boolean, and any other kind passes a nullable Int
 * to the email input's setError.
 */
package editprofileemail

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class EmailEditObserver(
    val fragment: SettingsEditProfileEmailFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                fragment.viewModel.emailLive.value = (value as String)
            }
            1 -> {
                val isLoading: Boolean = value as Boolean
                fragment.binding.saveButton.isVisible = !isLoading
                fragment.binding.loader.isVisible = isLoading
            }

            else -> {
                fragment.binding.email.setError((value as Int?))
            }
        }
    }
}
