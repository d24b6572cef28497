/*
 * Wraps and unwraps a single user id between UserId and UserIdDto, and as an object one shared
 * instance serves all callers.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.UserIdDto
import com.garnoro.close.model.transfer.UserId

object UserIdConverter: GenericConverter<UserId, UserIdDto>() {

    override fun convertDtoToModel(dto: UserIdDto): UserId {
        return UserId(dto.userId)
    }

    override fun convertModelToDto(model: UserId): UserIdDto {
        return UserIdDto(model.userId)
    }
}
