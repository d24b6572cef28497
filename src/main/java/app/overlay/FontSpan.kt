/*
 * Text span that applies either a typeface or font feature settings from value, chosen by kind. It
 * does the same when measuring and when drawing, so the layout matches what is painted.
 */
package app.overlay

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(
    val kind: Int,
    val value: Any?
) : MetricAffectingSpan() {

    override fun updateDrawState(p: TextPaint) {
        when (kind) {
            0 -> (value as Typeface?)?.let { p.typeface = it }
            // Unlike kind 0, a null value is still assigned here and clears the paint's typeface.
            1 -> p.typeface = value as Typeface?
            else -> p.fontFeatureSettings = value as String?
        }
    }

    override fun updateMeasureState(p: TextPaint) {
        when (kind) {
            0 -> (value as Typeface?)?.let { p.typeface = it }
            1 -> p.typeface = value as Typeface?
            else -> p.fontFeatureSettings = value as String?
        }
    }
}
