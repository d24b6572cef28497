package app.util

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import util.applyFont

/**
 * [text] in the theme's body text typeface (textAppearanceBody1), as popup menu items show their
 * titles (the appearance and gender pickers; the register screen builds its menus the same way).
 */
fun styledText(context: Context, text: CharSequence): CharSequence {
    val value = TypedValue()
    context.theme.resolveAttribute(R.attr.textAppearanceBody1, value, true)
    val textView = TextView(context)
    textView.setTextAppearance(value.resourceId)
    return applyFont(context, text, textView.typeface)
}
