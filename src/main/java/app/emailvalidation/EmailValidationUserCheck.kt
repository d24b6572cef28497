package app.emailvalidation

import app.registration.AuthSession
import app.result.safeApiCall
import auth2.AuthManager
import org.koin.core.context.GlobalContext
import nu.veldezo.sportid.data.model.User

suspend fun checkUser(viewModel: EmailValidationViewModel, email: String) {

    // hideLoading runs only if exchangeToken returns without throwing.
    viewModel.showLoading()
    val authenticatedUser: User? = AuthSession.exchangeToken(email) as User?

    if (authenticatedUser != null) {
        // A null user posts nothing, so only success is ever signalled.
        viewModel.success.postValue(true)
    }
    viewModel.hideLoading()
}

/**
 * The screen's resend button: the sign-in service mails the address a new verification link; the
 * loading state shows meanwhile, as for the check above.
 */
suspend fun resendEmail(viewModel: EmailValidationViewModel, email: String) {
    viewModel.showLoading()
    safeApiCall { GlobalContext.get().get<AuthManager>().resendVerificationEmail(email) }
    viewModel.hideLoading()
}
