/*
 * Routes one emitted value into the change-password fragment. The kind fixed at construction
 * decides both the cast and the target. Kinds 0 and 1 store text in the view model's saved state.
 * Kind 2 swaps the button for the progress bar. Kind 3 and every other kind set or clear an input
 * error.
 */
package app.changepassword

import android.view.View
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment

class MaterialPasswordCallback(
    private val fragment: MaterialChangePasswordFragment,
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
                // The two views always get opposite visibilities. For example, true gives button
                // GONE and progress VISIBLE.
                fragment.binding.submitButton.visibility = if (v) View.GONE else View.VISIBLE
                fragment.binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
            }

            3 -> {
                // Null clears the error. A non-null value is a string resource id, resolved to
                // text before display.
                val v = value as Int?
                fragment.binding.firstInputLayout.error = v?.let { fragment.getString(it) }
            }

            else -> {
                // Any kind outside 0 to 3, for example 7, lands here.
                val v = value as Int?
                fragment.binding.secondInputLayout.error = v?.let { fragment.getString(it) }
            }
        }
    }
}
