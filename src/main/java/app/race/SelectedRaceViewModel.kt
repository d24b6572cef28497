/*
 * Builds the race selection list for one race id as LiveData. The init block reads the required
 * selectedRaceId argument. It then combines refreshTrigger, a constant flow of that id and the
 * repository's races, with RacePageFetchCoroutine as the transform, so each new date list put into
 * refreshTrigger recomputes uiState. RaceDateSyncCoroutine is launched in viewModelScope with the
 * same id.
 */
package app.race

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.viewmodel.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SelectedRaceViewModel(
    savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository
) : BaseViewModel() {

    val refreshTrigger = MutableStateFlow<List<LocalDate>>(emptyList())

    val uiState: LiveData<List<SelectableItem<Any>>>

    init {
        // Reads the required navigation argument "selectedRaceId"
        if (!savedStateHandle.contains("selectedRaceId")) {
            // A missing key and a stored null both fail construction with
            // IllegalArgumentException.
            throw IllegalArgumentException("Required argument \"selectedRaceId\" is missing and does not have an android:defaultValue")
        }
        val selectedRaceId = savedStateHandle.get<Long>("selectedRaceId")
            ?: throw IllegalArgumentException("Argument \"selectedRaceId\" of type long does not support null values")

        uiState = combine(
            refreshTrigger,
            MutableStateFlow(selectedRaceId),
            raceRepository.getAllRaces().asFlow(),
            RacePageFetchCoroutine(this)
        ).asLiveData()

        viewModelScope.launch(block = RaceDateSyncCoroutine(this, selectedRaceId))
    }
}
