package app.emailvalidation

import app.registration.AuthSession
import nu.veldezo.sportid.data.model.User

suspend fun checkUser(viewModel: EmailValidationViewModel, email: String) {

    // onRequestFinished runs only if exchangeToken returns without throwing.
    viewModel.onRequestStarted()
    val authenticatedUser: User? = AuthSession.instance.exchangeToken(email)

    if (authenticatedUser != null) {
        // A null user posts nothing, so only success is ever signalled.
        viewModel.success.post(true)
    }
    viewModel.onRequestFinished()
}
