/*
 * Handles values pushed to the Material forgot-password screen by index. 0 forwards entered email
 * text to the view model, 1 switches between the reset button and its progress bar, and any other
 * index sets or clears the email field's error. Each call returns Unit.
 */
package forgotpassword

import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

public final class MaterialForgotPasswordObserver(
    public val fragment: MaterialForgotPasswordFragment,
    public val index: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val email = value as String
                fragment.viewModel.setEmail(email)
            }

            1 -> {
                val started = value as Boolean
                val resetButton = fragment.binding.btnResetPasswordMaterial
                // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two views shows.
                resetButton.setVisibility(if (!started) 0 else 8)
                val resetProgress = fragment.binding.pbResetPasswordMaterial
                resetProgress.setVisibility(if (started) 0 else 8)
            }

            else -> {
                val message = value as Int?
                val email = fragment.binding.tvProvidedEmail
                // A null id clears the error, and otherwise the id is resolved to text with
                // getString.
                email.setError(if (message != null) fragment.getString(message) else null)
            }
        }
        return Unit
    }

}
