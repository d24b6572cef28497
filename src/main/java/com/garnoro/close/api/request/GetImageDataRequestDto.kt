/*
 * Pairs a required TypeEnum kind with three nullable keys (id, uuid, number); nothing here checks
 * which key is set.
 */
package com.garnoro.close.api.request

data class GetImageDataRequestDto(
  val type: TypeEnum,
  val id: Long?,
  val uuid: String?,
  val number: Long?
) {

  enum class TypeEnum {
    USER_PROFILE,
    SHOW_BACKGROUND,
    SHOW_COVER,
    SHOW_SCENE_EVENT,
    CHAT_MESSAGE,
    PRELOADED_CHAT_MESSAGE,
    PHOTO_FILTER,
    PURCHASED_ITEM,
    SHOP_PRODUCT,
    TICKET
  }
}
