package app.eventlist

import app.result.dataOrNull
import kotlinx.coroutines.delay

/**
 * Resolves the profile and, when there is one, raises [EventListViewModel.loadingFlow] for two seconds.
 */
internal suspend fun EventListViewModel.profileCheckCoroutine() {
    // A null profile ends the check here, so the loading flag is never raised for a missing
    // profile.
    profileRepository.observeProfile(true).dataOrNull() ?: return
    // Set only once the profile is resolved.
    loadingFlow.value = true
    delay(2_000)
    loadingFlow.value = false
}
