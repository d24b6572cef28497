/*
 * Gives each purchased item type a fixed Long code, 1401 or 1402.
 */
package com.garnoro.close.api.dto

enum class PurchasedItemTypeEnumDto(val code: Long) {
    PRODUCT(1401),
    TICKET(1402),
}
