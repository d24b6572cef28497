/*
 * Copies app user fields one by one, in both directions, between the API DTO and the transfer
 * model, with no other changes to the values.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.dto.AppUserDto
import com.garnoro.close.model.transfer.AppUserTransfer

object AppUserConverter {

    /**
     * preferredLanguages is copied into a new mutable list, so later edits to the model's list
     * leave the DTO's list unchanged.
     */
    fun convertDtoToModel(dto: AppUserDto): AppUserTransfer =
        AppUserTransfer(
            id = dto.id,
            nickname = dto.nickname,
            dateOfBirth = dto.dateOfBirth,
            countryCode = dto.countryCode,
            phoneNumberCountryCode = dto.phoneNumberCountryCode,
            phoneNumber = dto.phoneNumber,
            preferredLanguages = dto.preferredLanguages.toMutableList(),
            publicId = dto.publicId
        )

    /**
     * Here the model's preferredLanguages list is handed over directly, and this method makes no
     * copy of it.
     */
    fun convertModelToDto(model: AppUserTransfer): AppUserDto =
        AppUserDto(
            id = model.id,
            nickname = model.nickname,
            dateOfBirth = model.dateOfBirth,
            countryCode = model.countryCode,
            phoneNumberCountryCode = model.phoneNumberCountryCode,
            phoneNumber = model.phoneNumber,
            preferredLanguages = model.preferredLanguages,
            publicId = model.publicId
        )
}
