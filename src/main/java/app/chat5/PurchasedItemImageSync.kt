package app.chat5


import app.model2.ImageKey
import app.chat.dao.PurchasedItemCollectionDao
import app.chat3.PurchasedItemCollectionFull
import event.model.ImageType as EntityImageType
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade

/**
 * Keeps locally cached images for purchased items in step with a collection: one method clears
 * them, the other fetches what is missing.
 */
class PurchasedItemImageSync constructor(
    val purchasedItemCollectionDao: PurchasedItemCollectionDao,
    val purchasedItemCollectionApiFacade: PurchasedItemCollectionApiFacade,
    val imageService: ImageRepository)
{

    /**
     * Removes the proof, purchased item artwork and ticket artwork images for every item, all
     * keyed by the item uuid. Items with no images are handled too, since deleteImage returns
     * early when no meta row exists.
     */
    fun PurchasedItemImageSync(callback: PurchasedItemCollectionFull)
    {
        // Iterate over the purchased items of the collection
        callback.purchasedItems.forEach {

            val imageKey = ImageKey(EntityImageType.PURCHASED_ITEM_PROOF, it.purchasedItem.uuid)

            imageService.deleteImage(imageKey)


            // Handle Purchased Item Artwork
            val key_a2 = ImageKey(EntityImageType.PURCHASED_ITEM_ARTWORK, it.purchasedItem.uuid)

            imageService.deleteImage(key_a2)


            // Handle Ticket Artwork
            val key_a3 = ImageKey(EntityImageType.TICKET_ARTWORK, it.purchasedItem.uuid)

            imageService.deleteImage(key_a3)

        }

    }

    /**
     * Downloads only the image types the item's counters say exist. The item attributes are passed
     * on so public images can resolve their url.
     */
    fun PurchasedItemImageSync_(purchasedItemCollection_: PurchasedItemCollectionFull)
    {
        // Iterate over the purchased items of the collection
        purchasedItemCollection_.purchasedItems.forEach {


            val item = it.purchasedItem


            val attr = item.attributes

            // Handle Ticket Artwork
            if (item.numberOfTicketImages > 0) {
                val key_a1 = ImageKey(EntityImageType.TICKET_ARTWORK, item.uuid)
                imageService.downloadIfMissing(key_a1,attr)
            }


            // Handle Purchased Item Proof
            if (item.numberOfImages > 0) {
                val key_a1 = ImageKey(EntityImageType.PURCHASED_ITEM_PROOF, item.uuid)
                imageService.downloadIfMissing(key_a1,attr)
            }


            // Handle Purchased Item Artwork
            if (item.numberOfImages > 1) {
                val key_a2 = ImageKey(EntityImageType.PURCHASED_ITEM_ARTWORK, item.uuid)
                imageService.downloadIfMissing(key_a2,attr)
            }

        }

    }
}
