/*
 * Fetches the participant by id and passes the repository result to handleResult.
 */
package participant.detail

import app.result.handleResult

internal suspend fun fetchCoroutine(viewModel: ParticipantDetailViewModel, participantId: Long) {
    handleResult(viewModel.participantsRepository.fetchParticipant(participantId))
}
