package messages

import androidx.lifecycle.MutableLiveData

/**
 * The app-wide toast messages, observed by the main screen while it is shown.
 */
object ToastMessages {
    val liveData = MutableLiveData<String>()
}
