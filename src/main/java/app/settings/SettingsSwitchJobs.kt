package app.settings

import kotlinx.coroutines.CoroutineScope

// The settings switches' jobs as coroutine blocks over the view model's scope (SwitchCallback 6).

/** The newsletter switch: [booleanUpdateJob]. */
class BooleanUpdateJob(private val viewModel: AuthInterceptor, private val isChecked: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = booleanUpdateJob(viewModel, isChecked)
}

/** The general updates switch: [generalUpdatesSyncJob]. */
class GeneralUpdatesSyncJob(private val viewModel: AuthInterceptor, private val isChecked: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = generalUpdatesSyncJob(viewModel, isChecked)
}

/** The live tracking updates switch: [liveTrackingSyncJob]. */
class LiveTrackingSyncJob(private val viewModel: AuthInterceptor, private val isChecked: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = liveTrackingSyncJob(viewModel, isChecked)
}

/** The private account switch turned off: [privacySyncJob]. */
class PrivacySyncJob(private val viewModel: AuthInterceptor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = privacySyncJob(viewModel)
}
