/*
 * Payload for one purchased item collection; the single PurchasedItemCollectionDto may be null, so
 * callers check it before use.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.PurchasedItemCollectionDto

class GetPurchasedItemCollectionResponseDto(val purchasedItemCollectionDto: PurchasedItemCollectionDto?)
    : BaseApiResponseDto() {
}
