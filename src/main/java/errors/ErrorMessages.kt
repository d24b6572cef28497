package errors

import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * The app-wide network errors, observed by the main screen while it is shown.
 */
object ErrorMessages {
    val liveData = MutableLiveData<NetworkError>()
}
