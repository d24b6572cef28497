package di

import com.garnoro.close.sa.api.SmartAccessApiClient
import javax.inject.Provider

/**
 * The part of the chat SDK graph that gives the SmartAccess client (SmartAccessApiFacade).
 */
interface CloseChannelGraph {
    val smartAccessApiClientProvider: Provider<SmartAccessApiClient>
}
