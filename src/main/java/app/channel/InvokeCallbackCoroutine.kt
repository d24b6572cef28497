/*
 * Calls the stored callback with the stored ChatContent; the scope argument is not used.
 */
package app.channel

import app.chat.content.ChatContent
import kotlinx.coroutines.CoroutineScope

class InvokeCallbackCoroutine(private val callback: (ChatContent) -> Unit, private val chatWithShow: ChatContent) {
    suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(chatWithShow)
    }
}
