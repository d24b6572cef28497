package app.ui.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.data.dao.getParticipant
import nu.veldezo.event_core.data.model.Race
import app.settings2.AppPreferences

/**
 * Pick a race
 */
fun TrackingViewModel.pickRace(races: List<Race>) {
    // Runs on the view model scope because the profile and participant lookups suspend.
    viewModelScope.launch {
        // An existing selection always wins, even if it is not in the given races.
        val cachedRaceId = selectedRaceId.value
        val profileParticipant = profileRepository.getProfile()?.participant?.let {
            participantsRepository.participantDao.getParticipant(it.participantId)
        }
        val profileRaceId = profileParticipant?.race?.id

        // Only allow the profile's race if it is part of the given races
        val checkedProfileRace = profileRaceId?.takeIf { races.any { r -> r.id == it } }

        // Only allow the last viewed race if it is part of the given races
        val lastViewRace = AppPreferences.lastViewedRace
            ?.takeIf { races.any { r -> r.id == it } }

        //Pick in order of importance, fist the selected race, then the profile's race, then the last viewed race
        // Finally default to the first one

        val defaultRaceId = races.firstOrNull()?.id ?: -1L
        // With an empty list and no candidates this yields -1, which selectRace ignores.
        val finalRaceId = cachedRaceId
            ?: checkedProfileRace
            ?: lastViewRace
            ?: defaultRaceId
        selectRace(finalRaceId)
    }
}
