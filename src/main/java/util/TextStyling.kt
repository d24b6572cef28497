package util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [text] drawn in [typeface] (a popup menu item takes its font from the text's span). */
fun Context.withTypeface(text: CharSequence, typeface: Typeface?): CharSequence =
    applyFont(this, text, typeface)

/** [text] drawn in [typeface]; a null typeface leaves the text as it is. */
fun applyFont(context: Context, text: CharSequence, typeface: Typeface?): CharSequence {
    if (typeface == null) return text
    return SpannableString(text).apply {
        setSpan(TypefaceSpanCompat(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** A date as the account service takes it (date of birth): yyyy-MM-dd. */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

/** Sets the typeface; the platform's TypefaceSpan(Typeface) needs API 28. */
private class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
