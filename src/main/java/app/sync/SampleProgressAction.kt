/*
 * Forwards a progress value and the extra-state store to the tracked session's applyProgress.
 */
package app.sync

import app.extra.ExtraStore
import app.range.RangeTracker
import chart.draw.ValueHolder

suspend fun sample(state: ExtraStore, progress: Float, sessionRef: ValueHolder<RangeTracker>) {
	sessionRef.value.applyProgress(state, progress)
}
