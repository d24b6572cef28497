package app.chat5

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
}
