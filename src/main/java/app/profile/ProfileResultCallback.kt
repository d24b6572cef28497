/*
 * Handles the results of activities started from the profile screen. It acts only when the result
 * code is -1, the platform's RESULT_OK value, and ignores all other results.
 */
package app.profile

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.nav.EmailValidationAction
import app.race.ui.ContextUtils
import app.tracking.LazyFragmentAction
import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileResultCallback(private val fragment: ProfileFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Kind 0 navigates to email validation when a successful result carries an email,
                // and otherwise does nothing.
                if (result.resultCode == -1) {
                    result.data?.getStringExtra("extra_email")?.let { email ->
                        ContextUtils.navigateSafely(fragment.navController, EmailValidationAction(email))
                    }
                    return
                }
            }

            else -> {
                if (result.resultCode == -1) {
                    val email = result.data?.getStringExtra("extra_email")
                    if (email != null) {
                        ContextUtils.navigateSafely(fragment.navController, EmailValidationAction(email))
                    } else {
                        // Without an email, a successful result reloads onboarding with true and a
                        // LazyFragmentAction of kind 12 for the fragment. The cast requires that
                        // action to be usable as a function with no arguments.
                        @Suppress("UNCHECKED_CAST")
                        fragment.viewModel.loadOnboarding(true, LazyFragmentAction(12, fragment) as () -> Unit)
                    }
                }
            }
        }
    }
}
