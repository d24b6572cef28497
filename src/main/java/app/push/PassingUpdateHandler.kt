/*
 * Forwards the "passing" entry of a push's data to PushMessageService's silent-push handling.
 */
package app.push

import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * Handles push messages related to live passing data.
 */
internal class PassingUpdateHandler(
    private val label: String,
    private val pushService: PushMessageService,
    private val passingData: Map<String, String>,
) {

    suspend fun handle() {
        // Only these two labels are forwarded; a missing "passing" entry is passed on as null.
        if (label == "new_passing" || label == "participant_state_changed") PushMessageService.handleSilentPush(
            pushService,
            label,
            passingData["passing"],
        )
    }

}
