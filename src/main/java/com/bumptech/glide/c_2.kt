package com.bumptech.glide

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The app's spherical geometry helpers that R8 merged into this class: angles and positions on
 * the globe between two coordinates. Its library members are called in place
 * (see notes/x2-members.md).
 */
object c_2 {

    // Angle in radians between two points on the unit sphere (haversine); callers multiply it by
    // the earth radius to get metres.
    @JvmStatic
    fun e(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val hav = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * asin(sqrt(hav.coerceIn(0.0, 1.0)))
    }

    // The point the given fraction of the way along the great circle from one point to the other.
    @JvmStatic
    fun q(from: LatLng, to: LatLng, fraction: Float): LatLng {
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val toLng = Math.toRadians(to.longitude)
        val angle = e(from, to)
        val sinAngle = sin(angle)
        // Points that coincide (or nearly) are interpolated linearly.
        if (sinAngle < 1e-6) {
            return LatLng(
                from.latitude + fraction * (to.latitude - from.latitude),
                from.longitude + fraction * (to.longitude - from.longitude)
            )
        }
        val a = sin((1 - fraction) * angle) / sinAngle
        val b = sin(fraction * angle) / sinAngle
        val x = a * cos(fromLat) * cos(fromLng) + b * cos(toLat) * cos(toLng)
        val y = a * cos(fromLat) * sin(fromLng) + b * cos(toLat) * sin(toLng)
        val z = a * sin(fromLat) + b * sin(toLat)
        val lat = atan2(z, sqrt(x * x + y * y))
        val lng = atan2(y, x)
        return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
    }
}
