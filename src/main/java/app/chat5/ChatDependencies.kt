package app.chat5

import androidx.compose.material.A0
import com.garnoro.close.sa.api.facade.SmartAccessApiFacade

class ChatDependencies(
        val appUserService: AppUserService,
        val chatService: ChatManager,
        val chatStorageService: ChatStorageHolder,
        val showService: ShowService,
        val encryptionHelper: CryptoHelper,
        val smartAccessApiFacade: SmartAccessApiFacade
) {
    /**
     * Volatile so writes from one thread are seen by readers on others.
     */
    @Volatile var lastSeenTime: Long = 0L
    @Volatile var lastPollTime: Long = 0L
    /**
     * Volatile flag read across threads; it gives no atomic check-and-set.
     */
    @Volatile var pollingActive: Boolean = false

    /** Registers the app user with SmartAccess for chat [chatId]; [onResult] handles the answer. */
    suspend fun registerUser(chatId: Long, onResult: A0, onFailure: (Throwable) -> Unit) =
        RegisterUserTask(chatId, this, onResult) { onFailure(it as Throwable) }.invoke()

    /** Asks SmartAccess for the status of chat [chatId]; [onResult] handles the answer. */
    suspend fun fetchChatStatus(chatId: Long, onResult: A0, onFailure: (Throwable) -> Unit) =
        ChatStatusFetchTask(chatId, this, onResult) { onFailure(it as Throwable) }.invoke()
}
