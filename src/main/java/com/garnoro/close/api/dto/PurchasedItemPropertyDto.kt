/*
 * One value for a purchased item, linked by purchasedItemUuid and filed under a group and a key,
 * each with a code, sort order and name.
 */
package com.garnoro.close.api.dto

data class PurchasedItemPropertyDto(val uuid: String,
                                    val purchasedItemUuid: String,
                                    val groupCode: Int,
                                    val groupSortOrder: Int,
                                    val groupName: String,
                                    val keyCode: Int,
                                    val keySortOrder: Int,
                                    val keyName: String,
                                    val value: String)
