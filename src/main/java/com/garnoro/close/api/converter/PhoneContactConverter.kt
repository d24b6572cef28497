/*
 * Converts a PhoneContact into a PhoneContactDto for the API, carrying over only the phone number,
 * unchanged.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.ModelToDtoConverter
import com.garnoro.close.api.dto.PhoneContactDto
import com.garnoro.close.model.transfer.PhoneContact

object PhoneContactConverter : ModelToDtoConverter<PhoneContact, PhoneContactDto>() {

    override fun convertModelToDto(model: PhoneContact): PhoneContactDto {
        return PhoneContactDto(model.phoneNumber)
    }
}
