/*
 * The loop has no exit condition, so it keeps publishing until an exception leaves it. Each pass
 * recomputes progress and rereads race.state from the same Race object, so changes to that object
 * appear within a second.
 */
package app.ranking

import app.dispatch2.CoroutineLauncher
import app.event.model.ParticipantStats as Progress
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState

// Publishes the participant's progress with the race state once per second
suspend fun raceStatePoller(viewModel: RankingViewModel, selectedParticipant: Participant, race: Race) {
    while (true) {
        val progress = selectedParticipant.calculateProgress()
        val pair: Pair<Progress, RaceState?> =
            Pair<Progress, RaceState?>(progress, race.state)
        viewModel.raceTitleLive.value = pair
        CoroutineLauncher.delay(1000L)
    }
}
