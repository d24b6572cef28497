package errors

import androidx.lifecycle.MutableLiveData

/**
 * The app-wide error messages, observed by the main screen while it is shown.
 */
object ErrorMessages {
    val liveData = MutableLiveData<String>()
}
