/*
 * Holds one shop product property value, with code, sort order and name for its group and key.
 */
package com.garnoro.close.api.dto

data class ShopProductPropertyDto(
    val uuid: String,
    val shopProductUuid: String,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String,
    val value: String)
