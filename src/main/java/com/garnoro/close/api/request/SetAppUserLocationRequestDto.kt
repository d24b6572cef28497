/*
 * Payload of three required Doubles, latitude, longitude and height, with no range checks made
 * here.
 */
package com.garnoro.close.api.request

data class SetAppUserLocationRequestDto(
    val latitude: Double,
    val longitude: Double,
    val height: Double,
)
