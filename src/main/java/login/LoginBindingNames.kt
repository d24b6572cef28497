package login

import app.viewbinding.CoordinatorLoginBinding
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding

// The login screens' views under the names the login observers use (LoginFormObserver,
// LoginFragmentObserver); the bindings hold them as the primary button, its progress bar and the
// two inputs.

val CoordinatorLoginBinding.loginButton get() = primaryButton
val CoordinatorLoginBinding.loginButtonProgress get() = progressBar
val CoordinatorLoginBinding.email get() = emailInputLayout
val CoordinatorLoginBinding.password get() = passwordInputLayout

val FragmentVeldezoLoginBinding.loginButton get() = primaryButton
val FragmentVeldezoLoginBinding.loginButtonProgress get() = progressBar
val FragmentVeldezoLoginBinding.emailLayout get() = emailInput
val FragmentVeldezoLoginBinding.passwordLayout get() = passwordInput
