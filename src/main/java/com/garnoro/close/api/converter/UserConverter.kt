/*
 * Copies five user fields between User and UserDto both ways, and the inherited list methods call
 * these once per element.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.UserDto
import app.model2.User

object UserConverter: GenericConverter<User, UserDto>() {

    override fun convertDtoToModel(dto: UserDto): User {
        // Arguments are positional, so both constructors must keep this parameter order.
        return User(dto.id, dto.nickname, dto.phoneNumberCountryCode, dto.phoneNumber, dto.userProfileImageUpdatedAt)
    }

    override fun convertModelToDto(model: User): UserDto {
        return UserDto(model.id, model.nickname, model.phoneNumberCountryCode, model.phoneNumber, model.userProfileImageUpdatedAt)
    }
}
