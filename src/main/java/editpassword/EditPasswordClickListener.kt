/*
 * Handles clicks on the edit-password screen: action 0 navigates up, and any other action
 * validates both password fields and saves. A field is valid only if it is non-empty and at least
 * 6 characters long after trimming. Both checks run before the result is used, so both fields show
 * their errors at once.
 */
package editpassword

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.editprofile.savePassword
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

class EditPasswordClickListener(
    private val fragment: SettingsEditProfilePasswordFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.navController.navigateUp()
            else -> with(fragment.viewModel) {

                // Check if everything is filled with valid input
                val isCurrentPasswordValid = if (oldPasswordInput.value.isNullOrEmpty()) {
                    newPasswordError.value = R.string.change_password_current_error_required
                    false
                } else if (TextUtils.getTrimmedLength(oldPasswordInput.value!!) < 6) {
                    newPasswordError.value = R.string.change_password_current_error_min_6_chars
                    false
                } else {
                    newPasswordError.value = null
                    true
                }

                val isConfirmPasswordValid = if (confirmPasswordInput.value.isNullOrEmpty()) {
                    confirmPasswordError.value = R.string.change_password_new_error_required
                    false
                } else if (TextUtils.getTrimmedLength(confirmPasswordInput.value!!) < 6) {
                    confirmPasswordError.value = R.string.change_password_new_error_min_6_chars
                    false
                } else {
                    confirmPasswordError.value = null
                    true
                }

                // Save if all input is valid
                if (listOf(isCurrentPasswordValid, isConfirmPasswordValid).contains(false).not()) {
                    // savePassword runs in the view model's scope, so it survives this click
                    // handler and follows the view model's lifecycle.
                    viewModelScope.launch { savePassword() }
                }
            }
        }
    }
}
