package app.sort

import app.model2.ImageMeta
import app.chat3.PurchasedItemFull

/**
 * Display data for one ticket row; either image may be null.
 */
data class TicketItemViewData(
    val purchasedItemFull: PurchasedItemFull,
    val artworkImage: ImageMeta?,
    val proofCodeImage: ImageMeta?,
    val owner: TicketItemViewOwnerData?,
) {
    /**
     * Sort key taken from the underlying purchased item (its sortOrder).
     */
    @JvmField
    val itemId: Long = purchasedItemFull.purchasedItem.sortOrder
}
