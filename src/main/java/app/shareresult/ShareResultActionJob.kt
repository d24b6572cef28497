package app.shareresult

import kotlinx.coroutines.CoroutineScope

/**
 * The customize action (ShareResultClickListener's last index): checks the profile's participant
 * against the shared one, so the screen opens the selfie or the create-profile sheet.
 */
class ShareResultActionJob(
    private val viewModel: EventOverviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkParticipant()
    }
}
