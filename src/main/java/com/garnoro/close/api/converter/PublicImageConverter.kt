/*
 * Converts image DTOs into PublicImage models, each keyed either by a numeric owner id or by an
 * owner uuid. The two public list overloads each pass exactly one of the two keys to the private
 * list method. That method runs every DTO through the single-item converter and drops the ones
 * that come back null. A null input list gives an empty list, not null.
 */
package com.garnoro.close.api.converter


import app.model2.ImageKey
import app.model2.PublicImage
import com.garnoro.close.api.dto.PublicImageDto
import com.garnoro.close.utils.LogForCrashlyticsException
import event.model.ImageType

object PublicImageConverter {

    private val TAG = "PublicImageConverter"

    /**
     * Used for images whose type keys them by a numeric id, as ShowConverter does with a show id.
     */
    fun convertDtoToModel(publicImageDtos: List<PublicImageDto>?, id: Long): List<PublicImage> {
        return convertDtoToModel(publicImageDtos, id, null)
    }

    /**
     * Used for images whose type keys them by uuid, as PurchasedItemConverter does with the item's
     * uuid.
     */
    fun convertDtoToModel(publicImageDtos: List<PublicImageDto>?, uuid: String): List<PublicImage> {
        return convertDtoToModel(publicImageDtos, null, uuid)
    }

    private fun convertDtoToModel(publicImageDtos: List<PublicImageDto>?, id: Long?, uuid: String?): List<PublicImage> {
        val publicImages = arrayListOf<PublicImage>()
        publicImageDtos?.forEach { publicImageDto ->
            val publicImage = convertDtoToModel(publicImageDto, id, uuid)
            publicImage?.let {
                publicImages.add(publicImage)
            }
        }
        return publicImages
    }

    fun convertDtoToModel(dto: PublicImageDto,
                                  id: Long?,
                                  uuid: String?): PublicImage? {

        // The match is an exact, case-sensitive comparison of the DTO's type string with each
        // ImageType constant name. A name with no matching constant falls back to UNSUPPORTED.
        val type = dto.type.let { type ->
            ImageType.values().find {
                it.name == type
            }
        } ?: ImageType.UNSUPPORTED

        // The resolved type's usesUuid flag picks the key that must be present. For example, a
        // type with usesUuid false that is called through the uuid overload has a null id, so it
        // ends in the else branch and gets no image. The key keeps the raw dto.type string, not
        // the resolved enum.
        val imageKey: ImageKey? = when {
            !type.usesUuid && id != null -> {
                ImageKey(imageType = dto.type, id = id)
            }
            type.usesUuid && uuid != null -> {
                ImageKey(imageType = dto.type, id = uuid)
            }
            else -> {
                // not thrown; the image is skipped
                LogForCrashlyticsException("Incorrect type$type and id$id or uuid$uuid")
                null
            }
        }

        return imageKey?.run {
            PublicImage(
                    imageKey = imageKey,
                    url = dto.url,
                    width = dto.width,
                    height = dto.height,
                    format = dto.format
            )
        }
    }
}
