package app.model2

/**
 * Ordered by sortOrder, with uuid breaking ties so distinct items never compare equal by order
 * alone.
 */
data class PurchasedItem(
    val uuid: String,
    val purchasedItemCollectionUuid: String,
    val typeCode: Long,
    val templateCode: Long,
    val sortOrder: Long,
    val scanCode: String?,
    val humanReadableCode: String?,
    val numberOfImages: Int,
    val numberOfTicketImages: Int,
    val name: String?,
    val description: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val infoUrl: String?,
    val infoButtonText: String?,
    val buyMoreUrl: String?,
    val buyMoreButtonText: String?,
    val receiver: String?,
    val receiverState: String,
) : Comparable<PurchasedItem> {
    /**
     * Outside the constructor, so days is ignored by equals, hashCode, copy and toString.
     */
    var days: MutableList<Day>? = null

    /** The item's images, kept beside the row (not a column). */
    var attributes: List<PublicImage>? = null

    /**
     * Example: sortOrder 1 sorts before 2; two items with sortOrder 3 then order by uuid text.
     */
    override fun compareTo(other: PurchasedItem): Int =
        compareValuesBy(this, other, { it.sortOrder }, { it.uuid })
}
