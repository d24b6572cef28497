package app.registration.state

import nu.veldezo.shared.data.model.NetworkError

/**
 * The outcome of a sign-in or registration request, as the registration view model's steps
 * (TokenSaveContinuation, UserRegistrationContinuation) post it to the screen.
 */
sealed interface AccountState

/** Signed in; the token is stored. */
object LoggedIn : AccountState

/** The server refused the sign-in (403) because [email] is not verified yet. */
data class EmailNotVerified(val email: String) : AccountState

/** The sign-in failed with [error]. */
data class LoginError(val error: NetworkError?) : AccountState

/** Registered, but the account at [email] must be verified before it can sign in. */
data class VerificationRequired(val email: String) : AccountState

/** Registered and signed in; the token is stored. */
object Registered : AccountState
