/*
 * Adds every participant id of the controller's race to raceIdFlow. Each element assigns a fresh
 * set copy, so existing ids are kept and duplicate ids collapse.
 */
package app.replay

suspend fun participantLoadCoroutine(replayController: ReplayViewModel) {
    val g = replayController.participantRepository
    for (elem in g.getRaceParticipants(replayController.raceId)) {
        val c1 = replayController.raceIdFlow
        val a1 = elem.participantId
        c1.value =
            c1.value.toMutableSet().also {
                val a = a1
                it.add(a)
            }
    }
}
