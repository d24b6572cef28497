/*
 * Fetches push settings from the profile repository through fetchResource and, only when the
 * result holds data, stores that list in the view model's activities.
 */
package app.profile

import app.repository.fetchPushSettings
import app.result.dataOrNull
import network.fetchResource

class ActivitiesLoadJob(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        val act = fetchResource { viewModel.profileRepository.fetchPushSettings() }
        val data = dataOrNull(act) as List<*>?
        if (data == null) return
        val updated = viewModel.activities
        updated.value = data
    }
}
