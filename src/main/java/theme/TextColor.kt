package theme

import android.content.res.ColorStateList
import event.ActiveEventHolder

/** The active event's text colour as a tint list, for loaders and icons (ActiveEventHolder.textColor). */
fun getTextColor(): ColorStateList = ColorStateList.valueOf(ActiveEventHolder.textColor())
