package app.chat4

import app.chat5.PurchasedItemImageSync

/**
 * The purchased-item content source the purchases view models keep, over the purchased item
 * image sync; [kind] is its case in the merged form.
 */
class PurchasedItemsSource(val kind: Int, val purchasedItemService: PurchasedItemImageSync)
