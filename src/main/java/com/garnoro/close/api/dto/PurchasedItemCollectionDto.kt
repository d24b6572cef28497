package com.garnoro.close.api.dto

/**
 * A collection of purchased items.
 */
data class PurchasedItemCollectionDto(

    /**
     * UUID.
     */
    val uuid: String,

    /**
     * List of purchased items.
     */
    val purchasedItems: List<PurchasedItemDto>

)
