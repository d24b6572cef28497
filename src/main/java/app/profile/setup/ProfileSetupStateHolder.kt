package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/**
 * Holds one mutable state, which is exposed as the same object, so observers can also write to it.
 */
class ProfileSetupStateHolder : BaseViewModel () {
    val mutableState = MutableLiveData<Any?>()
    val state = mutableState

    /** The state as the notifications step sets it: whether each channel is enabled, by channel id. */
    @Suppress("UNCHECKED_CAST")
    val notificationSettings: LiveData<Map<String, Boolean>>
        get() = state as LiveData<Map<String, Boolean>>
}
