package app.emailvalidation

import app.registration.AuthSession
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
