/*
 * Routes observed values by action code: 0 and 1 copy text into the view model, 2 swaps the save
 * button for the loader, 3 and any other code set field errors. A value of the wrong type fails at
 * the cast.
 */
package editpassword

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

class EditPasswordObserver(
    private val fragment: SettingsEditProfilePasswordFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        with(fragment) {
            when (action) {
                0 -> viewModel.oldPasswordLive.value = obj as String
                1 -> viewModel.newPasswordLive.value = obj as String
                2 -> {
                    val loading = obj as Boolean

                    binding.saveButton.isVisible = !loading
                    binding.loader.isVisible = loading
                }

                // The Int? cast accepts null as well as a string resource id.
                3 -> binding.currentPassword.setError(obj as Int?)
                else -> binding.newPassword.setError(obj as Int?)
            }
        }
    }
}
