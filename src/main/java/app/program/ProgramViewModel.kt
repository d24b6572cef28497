package app.program

import androidx.lifecycle.viewModelScope
import app.ranking.SenderHolder
import app.repository.RaceRepository
import app.result.handleResult
import app.result.safeApiCall
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ProgramViewModel(
    private val raceRepository: RaceRepository,
    val sender: SenderHolder
) : BaseViewModel() {

    /**
     * Read straight from the repository, so it is ready before the sync below completes.
     */
    val raceData = raceRepository.getAllRaces()

    init {
        // The sync runs once per view model, and its result goes only to handleResult rather
        // than into raceData.
        viewModelScope.launch {
            safeApiCall { raceRepository.syncRoutes() }
                .let {
                    handleResult(it)
                }
        }
    }
}
