/*
 * Pairs a geofence id with exactly one of two events, ENTER or EXIT.
 */
package com.garnoro.close.api.request

data class AddGeofenceEventRequestDto(val geofenceId: Long, val event: EventEnum) {
    enum class EventEnum {
        ENTER, EXIT
    }
}
