package app.state

import app.chat.content.PurchasedItemContent
import app.model2.ImageKey
import app.model2.ImageMeta
import java.util.TreeMap

/**
 * What a purchased-items load holds while its images arrive: every image met so far by key, the
 * items by their uuid, and the listener that receives the items sorted anew after each change
 * ([app.purchase2.PurchasedItemsUpdater]).
 */
class PurchasedItemsState {
    val imageMetaMap = HashMap<ImageKey, ImageMeta>()

    val purchasedItemFullMap = TreeMap<String, PurchasedItemContent>()

    var listener: ((List<PurchasedItemContent>) -> Unit)? = null
}
