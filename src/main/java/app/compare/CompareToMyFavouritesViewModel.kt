/*
 * Builds the compare screen's state from two repository streams. The selected participant and the
 * race's participants are turned into flows, combined, then filtered to the selected participant
 * plus followed ones, and held as a StateFlow in viewModelScope. A second init block publishes one
 * bar-graph value built from the fixed series in CompareChartValues, and collects the race flow
 * into this ViewModel. Both nav arguments must be in the SavedStateHandle, or construction throws.
 * The first init block must stay before the second, which reads the raceFlow it assigns.
 */
package app.compare

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.chart.ParticipantListCoroutine
import app.collector.IndexedFlowCollector
import app.event.model.AverageLine
import app.event.model.AvatarMarker
import app.event.model.BarGraphData
import app.event.model.DataPoint
import app.event.model.GroupedMarker
import app.feedback.CircleCropTransformation
import app.feedback.Stroke
import app.repository.ParticipantRepository
import app.shareresult.IndexedFlowWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.Participant
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CompareToMyFavouritesViewModel(
    handle: SavedStateHandle,
    application: Application,
    participantsRepository: ParticipantRepository
) : ViewModel() {

    val raceFlow: Flow<*>

    val uiState: StateFlow<CompareUiState>

    init {
        // contains is checked before get, so a missing key and a stored null fail with different
        // messages.
        if (!handle.contains("selectedParticipantId")) {
            throw IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue")
        }
        val selectedParticipantId: Long = handle.get<Long>("selectedParticipantId")
            ?: throw IllegalArgumentException("Argument \"selectedParticipantId\" of type long does not support null values")
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId: Long = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        val participantFlow = participantsRepository
            .observeParticipant(selectedParticipantId)
            .asFlow()

        val raceParticipantsFlow = participantsRepository
            .observeRaceParticipants(raceId)
            .asFlow()

        // distinctUntilChanged drops an emission equal to the one just before it, so neither the
        // combine nor the collector below reruns for a repeated list.
        raceFlow = IndexedFlowWrapper(raceParticipantsFlow, 2).distinctUntilChanged()

        val combinedFlow = combine(
            participantFlow,
            raceFlow,
            ParticipantListCoroutine(3, null, 1) as suspend (Any?, Any?) -> List<Participant>
        )

        // Keeps a participant when it is the selected one or is followed. With ids 4, 7 and 9, 7
        // selected and only 9 followed, the list becomes 7 and 9. WhileSubscribed(5000) keeps the
        // upstream running for 5 seconds after the last collector leaves, and collectors see an
        // empty list until the first value arrives.
        uiState = combinedFlow.map { CompareUiState(it.filter { p -> p.id == selectedParticipantId || p.isFollowing }) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CompareUiState(emptyList<Any>())
        )
    }

    /**
     * Property initializers and init blocks run in source order. Declaring this between the two
     * init blocks means it already exists when the loop below reads it.
     */
    private val mutableState = MutableStateFlow(BarGraphData())
    val state = mutableState.asStateFlow()

    internal val mutableSplits = MutableStateFlow<List<String>?>(null)
    val splits = mutableSplits.asStateFlow()

    init {
        viewModelScope.launch {
            while (true) {
                val current = mutableState.value

                // Pairs each x with the y at the same index. A y list shorter than its x list
                // throws IndexOutOfBoundsException.
                val chartValues = CompareChartValues.firstSeriesX.mapIndexed { index, x ->
                    DataPoint(x, CompareChartValues.firstSeriesY[index], null)
                }

                val secondChartValues = CompareChartValues.secondSeriesX.mapIndexed { index, x ->
                    DataPoint(x, CompareChartValues.secondSeriesY[index], null)
                }

                val transformation = CircleCropTransformation(
                    Stroke(android.graphics.Color.WHITE)
                )

                // Load avatar image from URL asynchronously
                val loadedImage = com.google.common.util.concurrent.b_2.n(
                    "https://static.vecteezy.com/system/resources/previews/029/271/069/original/avatar-profile-icon-in-flat-style-female-user-profile-illustration-on-isolated-background-women-profile-sign-business-concept-vector.jpg",
                    application,
                    transformation
                )
                // listOfNotNull leaves the marker list empty when no image came back, rather than
                // holding a null.
                val avatarItems = listOfNotNull(
                    loadedImage?.let { AvatarMarker(it) }
                )

                val groupedItems = listOf(
                    GroupedMarker()
                )

                val averageMarker = AverageLine()

                val newValue = BarGraphData(
                    chartValues,
                    secondChartValues,
                    avatarItems,
                    groupedItems,
                    averageMarker
                )

                // Succeeds only if the state still equals the value read at the top of the loop.
                // Otherwise every part, the image lookup included, is rebuilt and tried again.
                if (mutableState.compareAndSet(current, newValue)) break
            }
        }
        viewModelScope.launch {
            // Runs alongside the loop above and keeps collecting until the flow ends or
            // viewModelScope is cancelled.
            raceFlow.collect(IndexedFlowCollector(9, this@CompareToMyFavouritesViewModel))
        }
    }
}
