/*
 * Converts ImageData both ways to and from ImageDataDto, whose image bytes travel as a Base64
 * string; width, height and format are copied unchanged.
 */
package com.garnoro.close.api.converter

import android.util.Base64

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.ImageDataDto
import com.garnoro.close.model.transfer.ImageData

object ImageDataConverter : GenericConverter<ImageData, ImageDataDto>() {

    override fun convertDtoToModel(dto: ImageDataDto): ImageData {
        val imageDataByteArray = Base64.decode(dto.imageData, Base64.DEFAULT)

        return ImageData(dto.width, dto.height, dto.format, imageDataByteArray)
    }

    override fun convertModelToDto(model: ImageData): ImageDataDto {
        // With the DEFAULT flags the encoded text is wrapped with line breaks, and the DEFAULT
        // decoder above accepts those breaks.
        val imageDataEncoded = Base64.encodeToString(model.imageData, Base64.DEFAULT)

        return ImageDataDto(
            model.width,
            model.height,
            model.format,
            imageDataEncoded
        )
    }
}
