package common

import android.content.res.ColorStateList
import event.ActiveEventHolder

/** The active event's primary colour (ActiveEventHolder.primaryColor), e.g. for link text. */
fun getPrimaryColor(): Int = ActiveEventHolder.primaryColor()

/** The active event's text colour as a tint list, for button text and icons (ActiveEventHolder.textColor). */
fun getTextPrimaryColor(): ColorStateList = ColorStateList.valueOf(ActiveEventHolder.textColor())
