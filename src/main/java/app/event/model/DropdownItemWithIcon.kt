/*
 * Dropdown entry pairing its text with a drawable resource id.
 */
package app.event.model

import androidx.annotation.DrawableRes

data class DropdownItemWithIcon(
    override val text: String,
    @DrawableRes val resId: Int,
) : DropdownItem
