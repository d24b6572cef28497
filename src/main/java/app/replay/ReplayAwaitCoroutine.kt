/*
 * Collects the controller's playbackTime and hands each value to a SplitSelectionHandler built
 * with action 0.
 */
package app.replay

suspend fun replayAwaitCoroutine(replayController: ReplayViewModel) {
    val d = replayController.playbackTime
    d.collect(SplitSelectionHandler(replayController, 0))
}
