/*
 * Describes one purchased item row. Days and images are attached afterwards as body properties, so
 * data-class equals, hashCode, copy and toString skip them.
 */
package app.model2

data class PurchasedItem(
    @JvmField val uuid: String,
    @JvmField val purchasedItemCollectionUuid: String,
    @JvmField val typeCode: Long,
    @JvmField val templateCode: Long,
    @JvmField val sortOrder: Long,
    @JvmField val scanCode: String?,
    @JvmField val humanReadableCode: String?,
    @JvmField val numberOfImages: Int,
    @JvmField val numberOfTicketImages: Int,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val currency: String?,
    @JvmField val price: Int?,
    @JvmField val tax: Int?,
    @JvmField val priceInclTax: Int?,
    @JvmField val infoUrl: String?,
    @JvmField val infoButtonText: String?,
    @JvmField val buyMoreUrl: String?,
    @JvmField val buyMoreButtonText: String?,
    @JvmField val receiver: String?,
    @JvmField val receiverState: String,
) : Comparable<PurchasedItem> {
    /**
     * Read-only alias that returns typeCode unchanged.
     */
    val type: Long get() = typeCode

    @JvmField var days: MutableList<Day>? = null

    /** The item's images, kept beside the row (not a column). */
    @JvmField var attributes: List<PublicImage>? = null

    /**
     * Orders by sortOrder, then by the uuid string to break ties: sortOrder 1 sorts before 2, and
     * two items with sortOrder 3 fall back to comparing "a" against "b".
     */
    override fun compareTo(other: PurchasedItem): Int =
        compareValuesBy(this, other, { it.sortOrder }, { it.uuid })
}
