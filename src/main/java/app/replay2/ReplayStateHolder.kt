package app.replay2

import androidx.camera.camera2.internal.B_2
import app.flow.StateFlows
import app.viewmodel.BaseViewModel
import androidx.lifecycle.asLiveData

class ReplayStateHolder(
) : BaseViewModel() {
    /**
     * The state starts at 5.
     */
    val state = StateFlows.mutableStateFlow(5)
    val stateSaver: B_2 = state.asLiveData()

}
