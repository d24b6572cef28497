/*
 * Payload carrying a nullable list of GeofenceDto, so the list itself may be absent.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.GeofenceDto

class GetGeofencesResponseDto(
    val geofenceDtos: List<GeofenceDto>?,
) :
    BaseApiResponseDto()
