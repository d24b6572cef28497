/*
 * Describes one timed event in a show scene. Every event kind shares this one class, so colour and
 * text are nullable, and times are doubles.
 */
package com.garnoro.close.api.dto

data class ShowSceneEventDto(
    val id: Long,
    val showSceneId: Long,
    val name: String,
    val type: ShowSceneEventTypeEnumDto,
    val alertTime: Double,
    val startTime: Double,
    val duration: Double,
    val color: String?,
    val text: String?) {
    enum class ShowSceneEventTypeEnumDto {
        NONE,
        TEXT,
        COLOR,
        COLOR_PERMANENT,
        FLASH,
        VIDEO,
        IMAGE,
        VIBRATE,
        END
    }
}
