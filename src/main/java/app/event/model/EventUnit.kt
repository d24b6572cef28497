/*
 * Pairs a unit type with the string resource for its name.
 */
package app.event.model

import androidx.annotation.StringRes

data class EventUnit(
    val type: UnitType,
    @StringRes val nameRes: Int,
)
