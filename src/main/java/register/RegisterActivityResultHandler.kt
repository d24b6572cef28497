/*
 * Reacts to events passed up from the registration fragment. Codes 0 and 1 slide in the terms or
 * age error shield. Any other code treats the argument as the final RegisterResult, tracks a
 * sign_up event and closes the activity with a result.
 */
package register

import analytics2.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import config.ConfigBridge
import nu.veldezo.sportid.register.RegisterActivity
import app.overlay.ShieldController
import app.ui.state.RegisterEmailResult
import app.ui.state.RegisterResult
import app.ui.state.RegisterSuccess

/**
 * Handles the error notices and the result returned by the registration fragment.
 * @param action 0 and 1 = show the matching error shield, otherwise handle the registration result.
 */
class RegisterActivityResultHandler(
    val self: RegisterActivity,
    val action: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        val activity = self
        when (action) {
            0 -> (activity.termsShield.value as ShieldController).slideIn()
            1 -> (activity.ageShield.value as ShieldController).slideIn()
            else -> {
                // Any argument that is not a RegisterResult makes this cast throw.
                val registerResult = p0 as RegisterResult
                (activity.tracker as Analytics).track(
                    AnalyticsEvent("sign_up"),
                )
                activity.sessionState.value as ConfigBridge

                if (registerResult is RegisterSuccess) {
                    // -1 is Activity.RESULT_OK, and a success returns no data.
                    activity.setResult(-1)
                } else {
                    if (registerResult !is RegisterEmailResult) throw NoWhenBranchMatchedException()
                    val emailIntent = Intent()
                    emailIntent.putExtra("extra_email", registerResult.value)
                    // An email result also returns OK, with the address under extra_email.
                    activity.setResult(-1, emailIntent)
                }
                activity.finish()
            }
        }
    }
}
