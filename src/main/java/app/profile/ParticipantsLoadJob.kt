package app.profile

import app.repository.FetchSessionInfo
import app.result.dataOrNull
import app.result.runCoroutine

class ParticipantsLoadJob(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        val parts = runCoroutine(FetchSessionInfo(viewModel.profileRepository))
        // A failed fetch yields null, so the participants list keeps its previous value.
        val data = dataOrNull(parts) as List<*>?
        if (data == null) return
        val updated = viewModel.participants
        updated.value = data
    }
}
