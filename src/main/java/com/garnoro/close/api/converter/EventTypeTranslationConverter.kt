/*
 * Expands a single event-type translation DTO into a list of model entries, one for each
 * translation, and each entry repeats the DTO's event type.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.EventTypeTranslationDto
import app.model2.EventTypeTranslation

object EventTypeTranslationConverter : DtoToModelConverter<List<EventTypeTranslation>, EventTypeTranslationDto>() {

    /**
     * An empty translations list gives an empty result. For example, a type with two label
     * translations gives two entries that share that type.
     */
    override fun convertDtoToModel(dto: EventTypeTranslationDto): List<EventTypeTranslation> {
        return mutableListOf<EventTypeTranslation>().apply {
            val eventType = dto.type
            dto.translations.forEach {
                this += EventTypeTranslation(
                    eventType = eventType,
                    label = it.label,
                    translation = it.translation
                )
            }
        }
    }
}
