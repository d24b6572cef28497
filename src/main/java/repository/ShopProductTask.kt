package repository

import app.chat3.ShopProductFull
import app.chat5.ShopProductLoader
import app.chat5.ShopProductRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the shop product of chat message [uuid] and links it to the message (ShopProductLoader).
 */
class ShopProductTask(
    request: ShopProductFull,
    repository: ShopProductRepository,
    uuid: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    private val loader = ShopProductLoader(request, repository, uuid)

    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
