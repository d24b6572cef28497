/*
 * Handles values pushed to the Veldezo forgot-password screen by index, in a different order from
 * the Material observer. 0 switches between the reset button and its progress bar, 1 sets the
 * email field's error, and any other index forwards email text to the view model. Each call
 * returns Unit.
 */
package forgotpassword

import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment

public final class VeldezoForgotPasswordObserver(
    public val fragment: VeldezoForgotPasswordFragment,
    public val index: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val started = value as Boolean
                val resetButton = fragment.binding.btnResetPasswordOperation
                // 0 is View.VISIBLE and 8 is View.GONE, so the button and the progress bar never
                // show together.
                resetButton.setVisibility(if (!started) 0 else 8)
                val resetProgress = fragment.binding.pbResetPasswordOperation
                resetProgress.setVisibility(if (started) 0 else 8)
            }

            1 -> {
                val message = value as Int?
                val email = fragment.binding.tvProvidedEmail
                email.setError(message)
            }

            else -> {
                val email = value as String
                fragment.viewModel.setEmail(email)
            }
        }
        return Unit
    }

}
