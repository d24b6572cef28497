package app.replay2

import androidx.camera.camera2.internal.B_2
import androidx.lifecycle.t0_2
import app.flow.StateFlows
import app.viewmodel.BaseViewModel

class ReplayStateHolder(
) : BaseViewModel() {
    /**
     * The state starts at 5.
     */
    val state = StateFlows.mutableStateFlow(5)
    val stateSaver: B_2 = t0_2.b(state)

}
