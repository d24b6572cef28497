package app.profile

import app.repository.FetchPushSettings
import app.result.dataOrNull
import app.result.runCoroutine

class ActivitiesLoadJob(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        val act = runCoroutine(FetchPushSettings(viewModel.profileRepository))
        // A failed fetch yields null and leaves the current activities untouched rather than
        // clearing them.
        val data = dataOrNull(act) as List<*>?
        if (data == null) return
        val updated = viewModel.activities
        updated.value = data
    }
}
