/*
 * Synchronous cleanup callback: cancels whichever of the three shared jobs exist, then removes the
 * tracked session from the store by its id.
 */
package app.sync

import app.range.RangeTracker
import app.session.SessionStore
import chart.draw.ValueHolder
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class JobCancelTask(private val loadJob: Ref.ObjectRef<Job?>, private val prefetchJob: Ref.ObjectRef<Job?>, private val saveJob: Ref.ObjectRef<Job?>, private val store: SessionStore, private val sessionRef: ValueHolder<RangeTracker>) : Function0<Unit> {
	override fun invoke() {
		// cancel only requests a stop and does not wait, unlike the cancelAndJoin teardowns
		// elsewhere.
		this.loadJob.element?.cancel(null)
		this.prefetchJob.element?.cancel(null)
		this.saveJob.element?.cancel(null)
		val id = sessionRef.value.id
		store.sessions.remove(id)
	}
}
