/*
 * Lists the key-value pairs to store for one chat id and show id.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.KeyValuePairDto

data class SetShowFlowStorageValuesRequestDto(
    val chatId: Long,
    val showId: Long,
    val keyValuePairDtos: List<KeyValuePairDto>
)
