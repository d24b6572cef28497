/*
 * Suspending teardown of three shared job refs and two flags; null refs are skipped.
 */
package app.sync

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.jvm.internal.Ref

suspend fun releaseFlagsTask(firstJob: Ref.ObjectRef<Job?>, secondJob: Ref.ObjectRef<Job?>, thirdJob: Ref.ObjectRef<Job?>, loadingFlag: Ref.BooleanRef, savingFlag: Ref.BooleanRef) {
	// Stop the pending jobs one after another before clearing the flags.
	val h0 = firstJob.element
	// cancelAndJoin suspends until this job completes before the next ref is checked.
	if (h0 != null) h0.cancelAndJoin()

	val h1 = secondJob.element
	if (h1 != null) h1.cancelAndJoin()

	val h2 = thirdJob.element
	if (h2 != null) h2.cancelAndJoin()

	loadingFlag.element = false
	savingFlag.element = false
}
