/*
 * Runs loadPagesBlock(cleanup) suspended, keeping the caller's context unchanged.
 */
package app.sync

import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun loadPagesAction(cleanup: Function0<Unit>) {
	withContext(
		EmptyCoroutineContext,
		loadPagesBlock(cleanup)
	)
}
