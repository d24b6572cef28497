/*
 * Suspends for five seconds and then asks the activity's app update manager to complete the
 * update, and is meant to be run as the body of a coroutine through its function-type invoke.
 */
package app.main

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Completes the app update after a short delay, on [activity].
 */
public class AppUpdateCompletionJob(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5.seconds)
        val appUpdateManager = activity.appUpdateManager
        appUpdateManager.completeUpdate()
    }
}
