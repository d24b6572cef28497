package app.onboarding2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ranking.SenderHolder
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Event

/**
 * The onboarding role screen's view model: it follows the active event, whose features decide
 * which roles are offered.
 */
class MapViewModel(val sender: SenderHolder) : BaseViewModel() {

    /**
     * The active event; nothing is posted while no event is set.
     */
    val eventLiveData: LiveData<Event> = MediatorLiveData<Event>().apply {
        addSource(ActiveEventHolder.liveData) { event -> if (event != null) value = event }
    }
}
