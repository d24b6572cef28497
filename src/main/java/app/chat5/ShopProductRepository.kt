package app.chat5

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
)
