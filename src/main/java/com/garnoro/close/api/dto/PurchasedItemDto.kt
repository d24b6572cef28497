package com.garnoro.close.api.dto

/**
 * A purchased item.
 */
data class PurchasedItemDto(

    /**
     * UUID.
     */
    val uuid: String,

    /**
     * UUID of the purchased item collection.
     */
    val purchasedItemCollectionUuid: String,

    /**
     * Type code.
     */
    val typeCode: Long,

    /**
     * Template code.
     */
    val templateCode: Long,

    /**
     * Sort order.
     */
    val sortOrder: Long,

    /**
     * Scan code.
     */
    val scanCode: String?,

    /**
     * Human-readable code.
     */
    val humanReadableCode: String?,

    /**
     * Number of images.
     */
    val numberOfImages: Int,

    /**
     * Number of ticket images.
     */
    val numberOfTicketImages: Int,

    /**
     * Name.
     */
    val name: String?,

    /**
     * Description.
     */
    val description: String?,

    /**
     * Currency.
     */
    val currency: String?,

    /**
     * Price.
     */
    val price: Int?,

    /**
     * Tax.
     */
    val tax: Int?,

    /**
     * Price including tax.
     */
    val priceInclTax: Int?,

    /**
     * URL of the info page.
     */
    val infoUrl: String?,

    /**
     * Text of the info button.
     */
    val infoButtonText: String?,

    /**
     * URL to buy more.
     */
    val buyMoreUrl: String?,

    /**
     * Text of the button to buy more.
     */
    val buyMoreButtonText: String?,

    /**
     * Receiver.
     */
    val receiver: String,

    /**
     * State of the receiver.
     */
    val receiverState: String,

    /**
     * List of properties.
     */
    val properties: List<PurchasedItemPropertyDto>,

    /**
     * List of images.
     */
    val images: List<PublicImageDto>

) {

    /**
     * State of the receiver.
     */
    enum class PurchasedItemReceiverStateEnumDto {

        /**
         * The receiverState field is held as a plain String rather than this enum, so a value
         * outside these constants can still arrive in the DTO. Converting it with valueOf throws
         * IllegalArgumentException on any unknown or differently cased name, so callers that
         * convert must handle that case.
         */
        INVITED,

        /**
         * Constant names are matched exactly by valueOf, so renaming one changes which
         * receiverState strings convert.
         */
        RECEIVED,

        /**
         * Declaration order sets ordinal values, so reordering changes any ordering or
         * ordinal-based comparison.
         */
        OPEN

    }

}
