package app.text

import android.text.TextUtils

/** Fills a template's ^1, ^2 ... placeholders with styled texts, keeping their spans. */
object TextFormatter {
    fun format(template: CharSequence, vararg values: CharSequence): CharSequence =
        TextUtils.expandTemplate(template, *values)
}
