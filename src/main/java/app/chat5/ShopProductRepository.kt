package app.chat5

import app.chat3.ShopProductFull
import app.failure.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.chat.dao.ShopProductDao
import com.garnoro.close.api.facade.ShopProductApiFacade

/**
 * Groups the local DAO and the API facade for shop products; the image repository is taken but not
 * kept as a property.
 */
class ShopProductRepository(
    val dao: ShopProductDao,
    val apiFacade: ShopProductApiFacade,
    imageService: ImageRepository
) {
    /**
     * Fetches the shop product that came with chat message [chatMessageUuid], stores it
     * (ShopProductLoader: inserted, or saved when it changed, and linked to the message) on the IO
     * dispatcher and then hands it to [onSuccess]; a failure goes to [onFailure].
     */
    fun getShopProduct(chatMessageUuid: String, onSuccess: (ShopProductFull) -> Unit, onFailure: (Failure) -> Unit) {
        apiFacade.getShopProduct(chatMessageUuid, { shopProductFull ->
            GlobalScope.launch(Dispatchers.IO) {
                ShopProductLoader(shopProductFull, this@ShopProductRepository, chatMessageUuid).load()
                onSuccess(shopProductFull)
            }
        }, onFailure)
    }
}
