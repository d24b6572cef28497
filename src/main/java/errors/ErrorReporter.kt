package errors

import nu.veldezo.shared.data.model.NetworkError

/**
 * Reports a network error app-wide: it goes to [ErrorMessages.liveData], which the main screen
 * observes while it is shown.
 */
class ErrorReporter private constructor() {

    fun report(error: NetworkError) {
        ErrorMessages.liveData.postValue(error)
    }

    companion object {
        @JvmStatic
        val instance = ErrorReporter()
    }
}
