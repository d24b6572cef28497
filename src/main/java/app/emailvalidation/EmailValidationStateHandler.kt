/*
 * Applies a loading flag to the email-validation screen's loader and buttons, or, in mode 0,
 * ignores the flag and navigates up.
 */
package app.emailvalidation

import android.view.View
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment

// Mode 0 leaves the screen; any other mode shows or hides the loading state.
class EmailValidationStateHandler(
    private val fragment: EmailValidationFragment,
    private val mode: Int
) : Function1<Boolean, Unit> {

    override operator fun invoke(loading: Boolean) {
        if (mode != 0) {
            fragment.binding.loader.visibility = if (loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Both buttons become INVISIBLE rather than GONE, so they keep their space in the
            // layout while hidden.
            fragment.binding.confirmButton.visibility = if (loading) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            fragment.binding.resendButton.visibility = if (loading) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            return
        }
        // In mode 0, navigateUp is called on whatever lifecycleHelper currently holds.
        run {
            val owner = fragment.lifecycleHelper.value
            owner.navigateUp()
        }
    }
}
