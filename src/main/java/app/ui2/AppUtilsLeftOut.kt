// Left out of the build (README): members of the AppUtils catch-all that call library internals under
// R8 names no served library has (Compose's DensityWithConverter and font-scale converters E1/F1,
// material Typography/Color/FontWeight short names, ktor's ByteReadChannel internals, the measurement
// SDK's B_2 cache key and Tink's keyset manager Od/D8/C8/Ac). ParticipantRow is in ParticipantRow.kt.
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
import com.google.android.gms.measurement.internal.B_2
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
import app.chart.Bounds
import app.chat.dao.PhotoFilterConverters
import app.luminance.LuminanceSource
import app.purchase.ParticipantWithColor
import app.util.TestLabDetector


fun createDensity(context: Context): E1.e_2 {
    val fontScale = context.resources.configuration.fontScale

    return E1.e_2(
        context.resources.displayMetrics.density,
        fontScale,
        F1.b_2.a(fontScale) ?: E1.l_2(fontScale)
    )
}


@Composable
fun ParticipantBadge(px: Float, participantWithColor: ParticipantWithColor) {
    // The badge always uses the fixed size, whatever is passed in
    val imageSize = 54.dp
    val border = BorderStroke(2.dp, Color(participantWithColor.color))

    Box(
        modifier = Modifier
            .size(imageSize)
            .clip(CircleShape)
            .border(border, CircleShape)
            .padding(6.dp)
    ) {
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(CircleShape)
                .background(Color.e.copy(alpha = 0.12f), RectangleShape)
                .padding(8.dp)
        )

        val participant = participantWithColor.participant
        val avatarUrl = participant.profile?.avatarUrl

        if (avatarUrl != null) {
            PhotoFilterConverters.placeholder(avatarUrl, Modifier.clip(CircleShape))
        }

        if (avatarUrl == null) {
            Text(
                text = participant.getInitials(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.e,
                style = MaterialTheme.typography.j.copy(
                    fontSize = if (imageSize == 54.dp) 16.sp else 8.sp,
                    fontWeight = FontWeight.h
                )
            )
        }
    }
}


/**
 * Copies up to [limit] bytes from this channel to [channel], stopping early when this channel is closed.
 * @return a number of copied bytes
 */
suspend fun ByteReadChannel.copyChannelWithLimit(
    channel: WritableByteChannel,
    limit: Long
): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }
    // A non-blocking channel may write zero bytes, so the drain loops below could spin forever;
    // only blocking channels guarantee progress.
    require(channel !is SelectableChannel || channel.isBlocking) { "Non-blocking channels are not supported" }

    // Already closed: a close with a cause rethrows it, a normal close copies nothing and returns
    // 0.
    if (isClosedForRead) {
        closedCause?.let { throw it }
        return 0L
    }

    var copied = 0L
    // Called with each chunk of readable bytes; writes at most the bytes still allowed by limit
    // and adds what was written to copied.
    val copy: (ByteBuffer) -> Unit = { buffer ->
        val remaining = limit - copied
        if (remaining < buffer.remaining()) {
            val oldLimit = buffer.limit()
            buffer.limit(buffer.position() + remaining.toInt())
            while (buffer.hasRemaining()) {
                copied += channel.write(buffer)
            }
            // The original limit is restored so the bytes not written stay readable in the buffer.
            buffer.limit(oldLimit)
        } else {
            while (buffer.hasRemaining()) {
                copied += channel.write(buffer)
            }
        }
    }

    // Stops once limit bytes are copied or the channel closes; with limit 0 nothing is read.
    while (copied < limit) {
        p(copy)
        if (isClosedForRead) break
    }

    // A close with a cause is rethrown even after bytes were copied, so a partial copy surfaces as
    // an error, not a short count.
    closedCause?.let { throw it }

    return copied
}


/**
 * Returns a cleared bitmap sized to the context's bounds, taken from the cache, or creates and
 * caches a new one if none is cached.
 */
public fun Bounds.getOrCreateBitmap(
    cacheKeyNamespace: B_2,
    vararg keys: Any
): Bitmap {
    val scaledWidth = context.bounds.width().roundToInt()
    val scaledHeight = context.bounds.height().roundToInt()
    val cache = context.cache

    // Width and height are part of the key, so a size change never reuses a bitmap of the wrong
    // size.
    val cached = cache.get(cacheKeyNamespace, *keys, scaledWidth, scaledHeight) as Bitmap?
    if (cached != null) {
        // A reused bitmap is cleared to transparent so earlier drawing does not show through.
        cached.eraseColor(0)
        return cached
    }

    val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
    cache.put(cacheKeyNamespace, *keys, scaledWidth, scaledHeight, value = bitmap)
    return bitmap
}


/**
 * Returns the keyset handle used for shortcuts, read while holding the keyset manager's lock.
 * @return the keyset handle, or null upon error.
 */
fun getOrCreateKeysetHandle(context: Context): Od.C_2? {
    try {
        D8.f_2.a()

        val builder = C8.a_2(0)
        builder.b = null
        builder.c = null
        builder.d = null
        builder.e = null
        builder.f = null

        builder.b = C8.b_2(context, 0)
        builder.c = Od.C_2(context, 7)
        builder.f = D8.c_2.m()
        builder.d = "android-keystore://core-google-shortcuts.MASTER_KEY"

        val keysetManager = builder.h()
        // The handle is read under the manager's lock so it is not read while the manager is
        // changing it.
        synchronized(keysetManager) { return (keysetManager.b as Ac.d_2).B() }
    } catch (e: GeneralSecurityException) {
        Log.e("ShortcutUtils", "could not get or create keyset handle.", e)
    } catch (e: IOException) {
        Log.e("ShortcutUtils", "could not get or create keyset handle.", e)
    }

    return null
}

