/*
 * Pairs each property group constant with a fixed Long exposed as code.
 */
package com.garnoro.close.api.dto

enum class PropertyGroupCodeEnumDto (val code: Long){
VENUE(215010), SEAT(215020), ADDITIONAL_TICKET_INFORMATION(215030), RESERVATION(215040), PRODUCT_INFORMATION(225010), ADDITIONAL_PRODUCT_INFORMATION(225020), INFORMATION(999999)
}
