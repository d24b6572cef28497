package errors

import app.livedata.ErrorLiveData

/**
 * The app-wide network errors ([nu.veldezo.shared.data.model.NetworkError]), observed by the main screen
 * while it is shown; each is handled once, so a new main screen does not show it again.
 */
object ErrorMessages {
    val liveData = ErrorLiveData(1)
}
