package app.profile.setup

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/**
 * Holds one mutable state, which is exposed as the same object, so observers can also write to it.
 */
class ProfileSetupStateHolder : BaseViewModel () {
    val mutableState = MutableLiveData<Any?>()
    val state = mutableState
}
