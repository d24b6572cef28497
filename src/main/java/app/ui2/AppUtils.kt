/*
 * Gathers independent helpers for Compose screens, views, clipboard, coroutine contexts, byte math
 * and Okio buffers. The functions share no mutable state. One view tag ID links
 * setSavedStateRegistryOwner, which writes it, with findSavedStateRegistryOwner, which reads it up
 * the view tree. collectStateWithLifecycle passes its work to collectWithLifecycle. Several
 * helpers branch on Build.VERSION.SDK_INT and use an older API on older devices.
 */
@file:JvmName("AppUtils")

package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.savedstate.SavedStateRegistryOwner
import coil3.size.Scale
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import io.ktor.utils.io.ByteReadChannel
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel
import java.security.GeneralSecurityException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import okio.Buffer
import app.base.BaseDeepLinkActivity
import app.card.ContentCard
import app.chat.dao.PhotoFilterConverters
import app.purchase.ParticipantWithColor
import app.util.TestLabDetector

/**
 * Places the title and subtitle content inside a ContentCard that receives the caller's modifier.
 */
@Composable
fun TitleWithSubtitle(
    modifier: Modifier,
    iconRes: Int,
    title: String,
    subtitle: String,
) {
    ContentCard(modifier = modifier) {
        TitleWithSubtitleContent(iconRes, title, subtitle)
    }
}

fun clearClipboard(context: BaseDeepLinkActivity) {
    try {
        // The cast is nullable, so every later call goes through ?. and does nothing if the
        // service is absent.
        val clipboard: ClipboardManager? =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        when {
            // clearPrimaryClip needs API 28, so older devices get an empty plain-text clip to
            // overwrite the clipboard.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                try {
                    clipboard?.clearPrimaryClip()
                } catch (e: NullPointerException) {
                    TestLabDetector.defaultZero
                }
            }
            else -> {
                val clip = ClipData.newPlainText("", "")
                clipboard?.setPrimaryClip(clip)
            }
        }
    } catch (e: SecurityException) {
        TestLabDetector.defaultZero
    }
}

/**
 * Collects this flow into a [State] while [currentLifecycle] is at least in [minActiveState].
 *
 * @param initial - default value of state until first value emitted
 * @param minActiveState - minimum Lifecycle state to be considered active
 */
@Composable
fun <T : R, R> Flow<T>.collectWithLifecycle(
    initial: R,
    currentLifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<R> {
    val context = EmptyCoroutineContext
    // Because the flow, lifecycle and minActiveState are keys, changing any of them cancels and
    // restarts the producer.
    return produceState(initial, this, currentLifecycle, minActiveState, context) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below minActiveState and
        // collects again from the start when it comes back. The State keeps the last value while
        // collection is stopped.
        currentLifecycle.repeatOnLifecycle(minActiveState) {
            this@collectWithLifecycle.collect { value = it }
        }
    }
}

@Composable
fun <T> StateFlow<T>.collectStateWithLifecycle(
    currentLifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<T> {
    // Uses the StateFlow's current value as the initial value, so the first composition shows real
    // data instead of a placeholder.
    return this.collectWithLifecycle<T, T>(this.value, currentLifecycle, minActiveState)
}

fun computeScaleFactor(
    width1: Int,
    height1: Int,
    width2: Int,
    height2: Int,
    scale: Scale,
): Double {
    // For example, 100x200 into 50x50 gives 0.5 and 0.25: FILL picks 0.5 so both sides cover the
    // target, and FIT picks 0.25 so both fit inside. A zero width1 or height1 yields Infinity or
    // NaN under Double division.
    val widthPercent = width2.toDouble() / width1
    val heightPercent = height2.toDouble() / height1

    return when (scale) {
        Scale.FILL -> maxOf(widthPercent, heightPercent)
        Scale.FIT -> minOf(widthPercent, heightPercent)
    }
}

/**
 * Packs the bytes big-endian, with b1 as the most significant byte. The 0xFF mask stops sign
 * extension, so a byte of -1 adds 0xFF, not all ones.
 */
fun bytesToLong(
    b1: Byte,
    b2: Byte,
    b3: Byte,
    b4: Byte,
    b5: Byte,
    b6: Byte,
    b7: Byte,
    b8: Byte
): Long = ((b1.toLong() and 0xFF) shl 56) or
        ((b2.toLong() and 0xFF) shl 48) or
        ((b3.toLong() and 0xFF) shl 40) or
        ((b4.toLong() and 0xFF) shl 32) or
        ((b5.toLong() and 0xFF) shl 24) or
        ((b6.toLong() and 0xFF) shl 16) or
        ((b7.toLong() and 0xFF) shl 8) or
        (b8.toLong() and 0xFF)

public fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()

fun CoroutineContext.Element.getContextElement(
    key: CoroutineContext.Key<*>
): CoroutineContext.Element? = if (key == this.key) {
    this
} else {
    null
}

public fun Drawable?.toColorStateList(): ColorStateList? {
    return when {
        this is ColorDrawable -> ColorStateList.valueOf(this.color)
        // ColorStateListDrawable exists only from API 29. Other drawable types and a null receiver
        // give null.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is ColorStateListDrawable -> this.colorStateList
        else -> null
    }
}

/**
 * Folds the high 32 bits into the low 32 bits with the same formula as java.lang.Long.hashCode.
 * For example, 0x1_0000_0002 gives 2 xor 1 = 3.
 */
public fun Long.hashLong(): Int = (this xor (this ushr 32)).toInt()

fun CoroutineContext.Element.minusContextKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

/**
 * Elements of the right-hand context replace any element with the same key, so the right side wins
 * on duplicate keys.
 */
public operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) this else // fast path -- avoid lambda creation
        context.fold<CoroutineContext>(this) { acc, element ->
            acc.minusKey(element.key) + element
        }

fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null clears the tag, and lookups from this view then fall through to its ancestors.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

public fun Outline.setOutlinePath(outlinePath: Path) {
    // setPath accepts any path from API 30. On API 29, a path that setConvexPath rejects leaves
    // the outline unchanged. Below 29, non-convex paths are skipped before the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.setPath(outlinePath)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            @Suppress("DEPRECATION")
            this.setConvexPath(outlinePath)
        } catch (ex: IllegalArgumentException) {
            // pass
        }
    } else {
        if (outlinePath.isConvex) {
            @Suppress("DEPRECATION")
            this.setConvexPath(outlinePath)
        }
    }
}

fun LatLng.toLocation(): Location {
    // Copies only latitude and longitude. Every other Location field keeps its default.
    return Location("").also {
        it.latitude = this.latitude
        it.longitude = this.longitude
    }
}

/**
 * XORs the bytes selected by [cursor] with the repeating [key], in place, walking through all segments.
 */
fun xorBytesInPlace(cursor: Buffer.UnsafeCursor, key: ByteArray) {
    val keyLength = key.size
    // keyIndex carries across segments, so the key stays aligned. With a 3-byte key and a 5-byte
    // first segment, the next segment starts at key index 2. The key must be non-empty, because
    // the modulo runs before every byte.
    var keyIndex = 0

    do {
        val data = cursor.data
        var position = cursor.start
        val end = cursor.end
        if (data != null) {
            while (position < end) {
                keyIndex %= keyLength
                data[position] = (data[position].toInt() xor key[keyIndex].toInt()).toByte()
                position++
                keyIndex++
            }
        }
        val offset = cursor.offset
        // Throws IllegalStateException if the cursor sits at the buffer's end. An offset of -1
        // means the cursor is unpositioned, so the seek starts at 0. Otherwise it moves past the
        // current segment, and the loop ends when seek returns -1.
        check(offset != cursor.buffer!!.size) { "no more bytes" }
    } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}

/**
 * Load a class, or returns null if not exist.
 */
fun ClassLoader?.loadClassOrNull(fqName: String): Class<*>? {
    return try {
        // With initialize set to false, static initializers do not run. Only
        // ClassNotFoundException becomes null, and other linkage errors still propagate.
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}
