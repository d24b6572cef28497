/*
 * Holds the GPS page's flags and derives whether the user may continue.
 */
package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import extensions.combine
import app.viewmodel.BaseViewModel

class ProfileSetupGpsViewModel(handle: SavedStateHandle) : BaseViewModel() {
    val isLastPage: Boolean = (handle.get<Boolean>("extra_is_last_page") ?: false)
    val isEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The mapping reads both current values rather than the emitted one. Because && binds before
     * ||, the last page always allows continuing; otherwise both flags must be true, and null
     * counts as false.
     */
    val canContinue: LiveData<Boolean> = isEnabled.combine(isConnected).map {
        isEnabled.value == true && isConnected.value == true || isLastPage
    }
}
