package callbacks

import app.chat2.ChatViewModel
import app.model2.Chat
import app.model2.Show

/**
 * A view model's provider function; [kind] picks the case. Kind 28 gives the show and chat of the
 * message a chat message detail view model shows, for its analytics.
 */
class ViewModelCallback(private val kind: Int, private val owner: Any) : () -> Pair<Show?, Chat?> {
    override fun invoke(): Pair<Show?, Chat?> = when (kind) {
        28 -> (owner as ChatViewModel).let { Pair(it.resultLiveData.value, it.chat) }
        else -> throw IllegalArgumentException("Unknown callback kind $kind")
    }
}
