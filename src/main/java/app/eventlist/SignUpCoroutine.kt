package app.eventlist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The newsletter sign-up of the events overview: turns the newsletter on for the profile and, when
 * the update returns data, raises the subscribed flag ([EventListViewModel.loadingFlow], shown as
 * the "subscribed" message) for two seconds.
 */
class SignUpCoroutine(
    private val viewModel: EventListViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileRepository.updateNewsletter(value = true)
        if (result.data == null) return
        viewModel.loadingFlow.value = true
        delay(2_000)
        viewModel.loadingFlow.value = false
    }
}
