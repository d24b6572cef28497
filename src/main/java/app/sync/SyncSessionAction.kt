/*
 * Starts the store's runSync for the tracked session's id, passing callbacks built from the shared
 * refs, the page factory and the view model.
 */
package app.sync

import app.dispatch2.CallbackDispatcher
import app.dispatch3.DispatchLambda
import app.extra.ExtraStore
import app.range.RangeTracker
import app.range.RangeViewModel
import app.session.PageStore
import app.session.SessionStore
import chart.draw.ValueHolder
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

suspend fun syncSession(repository: SessionStore, sessionRef: ValueHolder<RangeTracker>, uploader: TimelineListener, pageState: ExtraStore, loadJob: Ref.ObjectRef<Job?>, prefetchJob: Ref.ObjectRef<Job?>, cleanupJob: Ref.ObjectRef<Job?>, loadingFlag: Ref.BooleanRef, refreshingFlag: Ref.BooleanRef, pageFactory: PageStore, viewModel: RangeViewModel) {
	val collector = sessionRef.value.id
	// The first lambda waits for the three jobs to stop, then clears loadingFlag and
	// refreshingFlag; the second applies each reported progress to the session.
	repository.runSync(
		collector,
		{ releaseFlagsTask(loadJob, prefetchJob, cleanupJob, loadingFlag, refreshingFlag) },
		uploader,
		CallbackDispatcher(3, sessionRef),
		{ state, progress -> sample(state, progress, sessionRef) },
		pageState,
		DispatchLambda(7, pageFactory, sessionRef),
		CallbackDispatcher(4, viewModel)
	)
}
