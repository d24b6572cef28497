/*
 * Sends the given participant ids as one comma-separated string, so [4, 7] becomes "4,7", to the
 * compare-splits call for the active event.
 */
package app.repository

import event.ActiveEventHolder

class ParticipantIdsUploadCoroutine(private val repository: app.repository.ParticipantRepository, private val participantIds: ArrayList<Long>) {
    suspend operator fun invoke() = this.repository.participantApi.compareSplits(ActiveEventHolder.currentEventId(), this.participantIds.joinToString(","))
}
