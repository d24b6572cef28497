/*
 * Sends one observed value to a login form action picked by the type code. Code 0 switches between
 * the button and its progress bar, and codes 1 and 2 set or clear the email and password field
 * errors from a string resource id. Code 3 passes the email to the view model, and any other code
 * stores the password in the view model inputs.
 */
package login

import android.view.View
import nu.veldezo.sportid.login.MaterialLoginFragment

// type selects which login form state is observed.
class LoginFormObserver(
  @JvmField val fragment: MaterialLoginFragment,
  @JvmField val type: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (type) {
      0 -> {
        val loading = value as Boolean
        val loginButton: View = fragment.binding.primaryButton
        // The button and the progress bar always show opposite states, so loading true shows only
        // the progress bar.
        loginButton.visibility = if (!loading) View.VISIBLE else View.GONE
        val loginButtonProgress: View = fragment.binding.progressBar
        loginButtonProgress.visibility = if (loading) View.VISIBLE else View.GONE
      }
      1 -> {
        val messageId = value as Int?
        fragment.binding.emailInputLayout.error = if (messageId != null) fragment.getString(messageId) else null
      }
      2 -> {
        val messageId = value as Int?
        fragment.binding.passwordInputLayout.error = if (messageId != null) fragment.getString(messageId) else null
      }
      3 -> {
        val email = value as String
        fragment.viewModel.setEmail(email)
      }
      else -> {
        val password = value as String
        val viewModel = fragment.viewModel
        viewModel.inputs.set(password, "password")
      }
    }
  }
}
