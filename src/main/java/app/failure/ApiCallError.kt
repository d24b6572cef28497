package app.failure

import app.api2.ClientErrorCode

/**
 * A failure found on the client side: an empty answer, an unknown type, a rejected user or access code.
 */
class ApiCallError(val code: ClientErrorCode) : Failure()
