/*
 * Holds one non-null chat message UUID string, with data-class equality.
 */
package com.garnoro.close.api.request

data class GetPurchasedItemCollectionRequestDto(
  val chatMessageUuid: String
)
