/*
 * Fetches session info from the profile repository through fetchResource and, only when the result
 * holds data, stores that list in the view model's participants; otherwise the old value stays.
 */
package app.profile

import app.repository.fetchSessionInfo
import app.result.dataOrNull
import network.fetchResource

class ParticipantsLoadJob(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        val parts = fetchResource { viewModel.profileRepository.fetchSessionInfo() }
        val data = dataOrNull(parts) as List<*>?
        if (data == null) return
        val updated = viewModel.participants
        updated.value = data
    }
}
