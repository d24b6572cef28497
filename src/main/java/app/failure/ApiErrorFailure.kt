package app.failure

import app.api2.ApiErrorCode

/**
 * A business error the chat API answered with, by its error code.
 */
class ApiErrorFailure(val errorCode: ApiErrorCode) : Failure()
