package app.chart

import androidx.lifecycle.MutableLiveData
import app.buffer.ByteBufferHolder
import app.viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.Participant

/**
 * A view model that only carries the given state holder. It adds no behaviour beyond
 * BaseViewModel.
 */
class CompareStateHolder(
    val state: ByteBufferHolder
) : BaseViewModel() {
    /** The participants to compare, replaced whole by MainActivityHandler kind 2 when the followed list changes. */
    val items = MutableLiveData<List<Participant>>()
}
