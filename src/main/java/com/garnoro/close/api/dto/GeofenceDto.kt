/*
 * Immutable value holder for one geofence linked to a chat: a point with a radius, a trigger type,
 * a push flag, and an optional message and time window.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class GeofenceDto(
    val id: Long,
    val chatId: Long,
    val name: String,
    val city: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val type: GeofenceTypeEnumDto,
    val showPushNotification: Boolean,
    val message: String?,
    val startDateTime: Date?,
    val endDateTime: Date?
) {
    enum class GeofenceTypeEnumDto {
        ENTER,
        EXIT
    }
}
