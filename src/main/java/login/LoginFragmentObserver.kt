/*
 * LoginFragmentObserver turns one incoming value into an update on a VeldezoLoginFragment, chosen
 * by index. Index 0 swaps the button and progress bar for a loading flag, 1 and 2 set input
 * errors, 3 sends the email to the view model, and any other index stores the value as the
 * password input.
 */
package login

import nu.veldezo.sportid.login.VeldezoLoginFragment

class LoginFragmentObserver(val fragment: VeldezoLoginFragment, val index: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (this.index) {
            0 -> {
                val loading = (it as Boolean)
                // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the two views shows:
                // true shows the progress bar and false shows the button.
                this.fragment.binding.primaryButton.setVisibility(if (loading != true) 0 else 8)
                this.fragment.binding.progressBar.setVisibility(if (loading == true) 0 else 8)
                return Unit
            }
            1 -> {
                val intValue = (it as Int?)
                this.fragment.binding.emailInput.setError(intValue)
                return Unit
            }
            2 -> {
                val errorRes = (it as Int?)
                this.fragment.binding.passwordInput.setError(errorRes)
                return Unit
            }
            3 -> {
                val username = (it as String)
                this.fragment.viewModel.setEmail(username)
                return Unit
            }
            else -> {
                val password = (it as String)
                val viewModel = this.fragment.viewModel
                viewModel.inputs.set(password, "password")
                return Unit
            }
        }
    }
}
