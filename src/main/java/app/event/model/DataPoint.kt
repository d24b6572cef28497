/*
 * Chart point with x, y and an optional drawable resource id.
 */
package app.event.model

import androidx.annotation.DrawableRes

data class DataPoint(
    val x: Double,
    val y: Double,
    @DrawableRes val pointDrawable: Int?,
)
