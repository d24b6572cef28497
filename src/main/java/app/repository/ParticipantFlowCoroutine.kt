/*
 * Connects the DAO's observable participant to a LiveData builder, so the builder's LiveData
 * follows that participant's later changes.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import app.data.dao.getParticipantFlow

class ParticipantFlowCoroutine(private val repository: ParticipantRepository, private val participantId: Long) {
    suspend operator fun invoke(scope: LiveDataScope<nu.veldezo.event_core.data.model.Participant?>) {
        val flow = this.repository.participantDao.getParticipantFlow(this.participantId)
        // Any source that was added earlier through emitSource on this scope is replaced by this
        // one.
        scope.emitSource(flow)
    }
}
