/*
 * Describes a public image by type, URL, width, height and format as a data class.
 */
package com.garnoro.close.api.dto

data class PublicImageDto(
   val type: String //SHOW_BACKGROUND, SHOW_COVER, CHAT_MESSAGE, PRELOADED_CHAT_MESSAGE, PHOTO_FILTER, PURCHASED_ITEM_ARTWORK, TICKET_ARTWORK
    , val url: String
    , val width: Long
    , val height: Long
    , val format: String

){
    /**
     * The type field above stays a String rather than this enum, so it is not checked against
     * these names.
     */
    enum class PublicImageTypeEnumDto { SHOW_BACKGROUND, SHOW_COVER, CHAT_MESSAGE, PRELOADED_CHAT_MESSAGE, PHOTO_FILTER, PURCHASED_ITEM_ARTWORK, TICKET_ARTWORK }
}
