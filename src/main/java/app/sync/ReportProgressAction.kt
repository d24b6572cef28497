/*
 * Sends the tracked session's id and a progress value to the reporter, then clears doneFlag once
 * the suspending report returns.
 */
package app.sync

import app.range.RangeTracker
import chart.draw.ValueHolder
import java.util.UUID
import kotlin.jvm.internal.Ref

suspend fun reportProgress(reporter: suspend (UUID, Float) -> Unit, sessionRef: ValueHolder<RangeTracker>, progress: Float, doneFlag: Ref.BooleanRef) {
	val id = sessionRef.value.id
	reporter.invoke(id, progress)
	doneFlag.element = false
}
