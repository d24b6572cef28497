package app.event.model

import androidx.annotation.StringRes

/**
 * A unit the user can pick (distance, speed or temperature); unitResId names it on screen.
 */
interface UnitType {
    @get:StringRes
    val unitResId: Int
}
