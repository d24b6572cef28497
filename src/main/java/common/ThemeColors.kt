package common

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import event.ActiveEventHolder

/** The active event's primary colour as a state list, for tinting views of this fragment. */
fun Fragment.getPrimaryThemeColor(): ColorStateList = ActiveEventHolder.primaryColorStateList()
