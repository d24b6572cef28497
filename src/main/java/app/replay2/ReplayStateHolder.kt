/*
 * Holds an integer state starting at 5 in a StateFlow and also exposes it as LiveData.
 */
package app.replay2

import androidx.lifecycle.LiveData
import app.viewmodel.BaseViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow

class ReplayStateHolder(
) : BaseViewModel() {
    val state = MutableStateFlow(5)
    val stateSaver: LiveData<Int> = state.asLiveData()

}
