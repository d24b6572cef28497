package loginstate

import nu.veldezo.shared.data.model.NetworkError

/** The outcome of a login attempt, as the login screen handles it (LoginResultHandler). */
sealed interface LoginResult

/** Logged in: the screen closes with RESULT_OK. */
object LoginSuccess : LoginResult

/** The login needs the address confirmed: the screen closes with RESULT_OK and the [email]. */
class EmailResult(val email: String) : LoginResult

/** The login failed; a non-null [error] is reported app-wide. */
class LoginFailure(val error: NetworkError?) : LoginResult
