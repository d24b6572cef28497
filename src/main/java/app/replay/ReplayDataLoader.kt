/*
 * Pure helpers that prepare replay inputs from passings, participants and race data.
 */
package app.replay

import app.event.model.ParticipantPassings
import app.participant.ReplayData
import app.sort.SortComparator
import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing

suspend fun loadReplayPassings(
    list: List<ParticipantPassings>,
    duration: Duration,
    race: Race?
): Pair<List<ReplayPassing>, Double> {
    // Per participant the last passing that is not later than the given time
    val d = list.map { participantPassings ->
        participantPassings.passings.sortedWith(SortComparator(9)).lastOrNull {
            it.timeSinceStart <= duration
        }
    }.filterNotNull()
    // The distance falls back to 1.0 when the race or its distance is null.
    val d1 = race?.distance ?: 1.0
    return Pair(d, d1)
}

suspend fun loadParticipantData(
    race: Race?,
    list: List<Participant>,
    duration: Duration?
): ReplayData {
    // The `!!` throws NullPointerException when no duration is given, even though the parameter is
    // nullable.
    return ReplayData(
        race, list, duration!!
    )
}
