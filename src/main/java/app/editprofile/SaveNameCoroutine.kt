package app.editprofile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The name page's save click as a coroutine block: launched in the view model's scope, it runs
 * [saveName] on [viewModel]. [continuation] is the compiled form's completion slot; the click
 * passes null and the launch supplies its own.
 */
class SaveName(
    private val viewModel: ProfileEditViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveName()
    }
}
