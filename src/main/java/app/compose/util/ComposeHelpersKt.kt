/*
 * Holds small standalone helpers for debugging text, array slices, drawable tinting, Compose UI
 * and byte sniffing, plus global nullable slots for a class loader, a thread and reflection
 * results, each reflection slot with a boolean flag beside it. None of the functions here read or
 * write those slots or share any other state, so they can be called in any order.
 */
package app.compose.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin
import app.layouts.DividerIconBinding
import io.ktor.http.BadContentTypeFormatException
import java.io.EOFException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import okio.Buffer
import org.json.JSONObject
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Spacer
import androidx.core.graphics.drawable.toBitmap

const val DEFAULT_INDEX: Int = 0

const val DEFAULT_FLAGS: Int = 0

const val DEFAULT_MODE: Int = 0

@JvmField
var dynamiteClassLoader: ClassLoader? = null

@JvmField
var dynamiteLoaderThread: Thread? = null

/**
 * The PrintWriter is flushed before the StringWriter is read, so that no buffered part of the
 * trace is lost from the returned string.
 */
fun stackTraceToString(e: Exception): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * A match needs input + 1 to be 1, 2 or 3, so inputs 0, 1 and 2 map to 1, 2 and 3. Every other
 * input falls back to 1; for example 2 gives 3, while 3 or -1 gives 1.
 */
fun resolveChoice(input: Int): Int {
    val validChoices = intArrayOf(1, 2, 3)
    return if (validChoices.any { it - 1 == input }) (input + 1) else 1
}

@JvmField
var sdkIntField: Field? = null

@JvmField
var sdkIntFieldChecked: Boolean = false

@JvmField
var cachedClass: Class<*>? = null

@JvmField
var cachedClassChecked: Boolean = false

@JvmField
var cachedField: Field? = null

/**
 * From API 29 the colorFilter property is assigned a PorterDuffColorFilter, and older levels use
 * the two-argument setColorFilter. Both branches apply the same color and mode.
 */
fun Drawable.setTintColor(color: Int, mode: PorterDuff.Mode) {
    if (Build.VERSION.SDK_INT >= 29) {
        colorFilter = PorterDuffColorFilter(color, mode)
    } else {
        setColorFilter(color, mode)
    }
}

@JvmField
var cachedFieldChecked: Boolean = false

@JvmField
var cachedMethodField: Field? = null

@JvmField
var cachedMethodChecked: Boolean = false

/**
 * Elements are compared with equals and the check stops at the first mismatch. A size that differs
 * from other.size returns false before any indexing, but index + size must stay within the array
 * or it throws. For example, [a, b, c] from index 1 with size 2 matches [b, c].
 */
fun Array<out Any?>.rangeEqualsList(index: Int, size: Int, other: List<*>): Boolean {
    if (size != other.size) {
        return false
    }

    for (offset in 0..<size) {
        if (this[index + offset] != other[offset]) {
            return false
        }
    }

    return true
}

/**
 * Builds "[x, y]" from the slice starting at index. The capacity of 2 + 3 * size is only an
 * initial guess. Only an element that is the very same instance as exclude (===) prints as "(this
 * Collection)", so an equal but separate collection prints normally.
 */
fun Array<out Any?>.joinRangeToString(index: Int, size: Int, exclude: Collection<*>): String {
    val sb = StringBuilder(2 + size * 3)
    sb.append("[")
    for (offset in 0..<size) {
        if (offset > 0) {
            sb.append(", ")
        }
        val item = this[index + offset]
        if (item === exclude) {
            sb.append("(this Collection)")
        } else {
            sb.append(item)
        }
    }
    sb.append("]")
    return sb.toString()
}

@Composable
fun getComposeContext(): Context {
    return LocalContext.current
}

/**
 * Brush.horizontalGradient is used, giving a left-to-right fade from red at 0 to yellow at 0.5 and
 * green at 1.
 */
fun createSweepGradient(): Brush {
    val stops = arrayOf(
        0.0f to Color(0xFFFF3B30),
        0.5f to Color(0xFFFFCC00),
        1.0f to Color(0xFF34C759)
    )

    return Brush.horizontalGradient(*stops)
}

/**
 * Any input type other than InputType.TYPE_NULL counts, including classes with no variation flags
 * set.
 */
fun hasInputType(editText: EditText): Boolean {
    return editText.inputType != InputType.TYPE_NULL
}

/**
 * At most 64 bytes are copied, so the caller's buffer is not consumed. At most 16 code points are
 * then checked, so a short or empty buffer returns true. A non-whitespace ISO control character
 * such as 0x01 means not text, while tab and newline pass. A multibyte sequence cut off by the
 * copy limit throws EOFException and yields false.
 */
fun isPrintableText(buffer: Buffer): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = if (buffer.size < 64) buffer.size else 64
        buffer.copyTo(prefix, 0, byteCount)
        var index = 0

        while (index < 16 && !prefix.exhausted()) {
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            index++
        }

        return true
    } catch (_: EOFException) {
        return false
    }
}

/**
 * Nulls indices from idx0 inclusive up to idx1 exclusive, and does nothing when idx1 <= idx0.
 */
fun <T> Array<T?>.fillNulls(idx0: Int, idx1: Int) {
    for (idx in idx0 until idx1) {
        this[idx] = null
    }
}
