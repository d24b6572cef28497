package theme

import android.content.res.ColorStateList
import event.ActiveEventHolder

/** The active event's primary colour as a tint list (ActiveEventHolder.primaryColorStateList). */
fun primaryColorStateList(): ColorStateList = ActiveEventHolder.primaryColorStateList()

/** The active event's button text colour as a tint list (ActiveEventHolder.buttonTextColor). */
fun getButtonTextColor(): ColorStateList = ColorStateList.valueOf(ActiveEventHolder.buttonTextColor())
