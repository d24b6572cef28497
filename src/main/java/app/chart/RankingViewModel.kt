/*
 * Holds the state for one participant's ranking screen in one race. It reads both ids from the
 * saved navigation arguments and exposes profile, race and participant as LiveData, plus a
 * combined split list as a StateFlow. The init block then launches four separate coroutines that
 * fetch the participant, fetch the race, sync the race's participants and load purchase options.
 * Those extension jobs reach back into the repositories and uiState, so these members are
 * internal. The argument checks run first, so a missing or null id throws before any flow or job
 * is created.
 */
package app.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.livedata.combineLatest
import app.repository.BillingLifecycleHolder
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.compare.ParticipantWithSplits
import app.subscription.TracxPlusSubscribeScreenUiState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

class RankingViewModel(
    handle: SavedStateHandle,
    profileRepository: ProfileRepository,
    internal val participantsRepository: ParticipantRepository,
    internal val raceRepository: RaceRepository,
    internal val inAppProductsRepository: BillingLifecycleHolder,
) : BaseViewModel() {

    internal val uiState: MutableStateFlow<TracxPlusSubscribeScreenUiState>

    val profile: LiveData<Profile?>

    val race: LiveData<Race?>

    val participant: LiveData<Participant?>

    val checkpointTimesheetWithSplits: StateFlow<List<ParticipantWithSplits>>

    init {
        // Navigation arguments; both are required and non-null
        if (!handle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        // contains returns true for a key that is stored with a null value, so a second null check
        // is still needed.
        val participantId = handle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        uiState = MutableStateFlow(TracxPlusSubscribeScreenUiState())

        profile = profileRepository.observeProfile()
            .flatMapLatest { ProfileFlatMap(it, this) }
            .distinctUntilChanged()
            .asLiveData()

        race = raceRepository.getRace(raceId).asFlow().asLiveData()

        // The participant flow is kept as a flow so the split list can combine it directly instead
        // of going through the LiveData.
        val participantFlow = participantsRepository.observeParticipant(participantId).asFlow()
        participant = participantFlow.asLiveData()
        combineLatest(participant, participant.map { it != null })

        // A null list of race participants becomes an empty list, and a list equal to the previous
        // one is dropped before combining.
        val raceParticipantsFlow = participantsRepository.observeRaceParticipants(raceId).asFlow()
            .map { it.orEmpty() }
            .distinctUntilChanged()

        // Lazily starts collecting at the first subscriber and then keeps running for the view
        // model's lifetime. The split list stays empty until both flows have emitted.
        checkpointTimesheetWithSplits = combine(
            participantFlow,
            raceParticipantsFlow,
            CheckpointMapper(),
        ).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

        // Each job runs in its own coroutine, so the jobs finish in no set order and a slow one
        // does not hold up the others.
        viewModelScope.launch {
            fetchParticipant(participantId)
        }

        viewModelScope.launch {
            fetchRace(raceId)
        }

        viewModelScope.launch {
            refreshParticipants()
        }

        viewModelScope.launch {
            loadProductDetails()
        }
    }
}
