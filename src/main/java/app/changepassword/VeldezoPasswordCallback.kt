/*
 * Feeds emitted values into the Veldezo change-password fragment according to a fixed kind. Text
 * goes to saved state, and a Boolean toggles the button and progress views. Nullable resource ids
 * go straight to the input widgets, with no string lookup here.
 */
package app.changepassword

import android.view.View
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment

/**
 * Same kind dispatch as the Material variant, but errors go to VeldezoInput.setError as a raw
 * resource id or null.
 */
class VeldezoPasswordCallback(
    private val fragment: VeldezoChangePasswordFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as String
                fragment.viewModel.savedStateHandle["current_password"] = v
            }

            1 -> {
                val v = value as String
                fragment.viewModel.savedStateHandle["new_password"] = v
            }

            2 -> {
                val v = value as Boolean
                // With true, the button is hidden and the progress bar shown. False reverses both.
                fragment.binding.submitButton.visibility = if (v) View.GONE else View.VISIBLE
                fragment.binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
            }

            3 -> {
                // Null clears the error on the current-password input.
                val v = value as Int?
                fragment.binding.currentPasswordInput.setError(v)
            }

            else -> {
                // Every kind other than 0 to 3 targets the new-password input.
                val v = value as Int?
                fragment.binding.newPasswordInput.setError(v)
            }
        }
    }
}
