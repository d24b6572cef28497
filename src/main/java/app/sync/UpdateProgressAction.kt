/*
 * Like reportProgress, but first cancels and awaits the previous job, so that job has finished
 * before the new report is sent.
 */
package app.sync

import app.range.RangeTracker
import chart.draw.ValueHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import java.util.UUID
import kotlin.jvm.internal.Ref

suspend fun updateProgress(prevJob: Ref.ObjectRef<Job?>, reporter: suspend (UUID, Float) -> Unit, sessionRef: ValueHolder<RangeTracker>, progress: Float, doneFlag: Ref.BooleanRef) {
	val h = prevJob.element
	if (h != null) h.cancelAndJoin()

	val id = sessionRef.value.id
	reporter.invoke(id, progress)

	// Cleared only after the reporter returns.
	doneFlag.element = false
}
