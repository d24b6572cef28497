/*
 * Handles login screen events for a LoginActivity, with the type code choosing the branch. Type 0
 * opens the forgot password screen and passes along the activity's customization. Any other type
 * reads the value as a LoginResult: a plain success is tracked in analytics and an email result is
 * returned to the caller, and both finish the activity with RESULT_OK. A failure is reported and
 * the activity stays open.
 */
package login

import android.app.Activity
import android.content.Intent
import errors.ErrorReporter
import analytics.AnalyticsEvent
import loginstate.EmailResult
import loginstate.LoginFailure
import loginstate.LoginResult
import loginstate.LoginSuccess
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity

// type 0 opens the forgot password screen, any other type handles a login result.
class LoginResultHandler(
  @JvmField val activity: LoginActivity,
  @JvmField val type: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (type) {
      0 -> {
        // The cast throws ClassCastException if a type 0 handler receives anything other than a
        // Boolean.
        value as Boolean
        val customization = activity.customizationLazy.value
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        intent.putExtra("extra_customization", customization)
        activity.startActivity(intent)
      }
      else -> {
        val result = value as LoginResult
        when (result) {
          LoginSuccess -> {
            activity.analyticsLazy.value.track(AnalyticsEvent("login"))
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
          }
          is EmailResult -> {
            val intent = Intent()
            // The caller reads the email from the extra_email extra of the result intent.
            intent.putExtra("extra_email", result.email)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
          }
          is LoginFailure -> {
            val error: NetworkError? = result.error
            // A failure that carries no NetworkError is dropped without any report.
            if (error != null) {
              ErrorReporter.instance.report(error)
            }
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }
  }
}
