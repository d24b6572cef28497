/*
 * Collects standalone helpers that do not call one another: two Compose pieces (a shimmering
 * placeholder box and a circular day chip), a close helper that keeps an earlier failure as the
 * primary error, a query-string builder, a back-camera lookup through the old Camera API, an
 * AnimatorSet helper and a shape factory. Each is called independently, and none relies on
 * another's result.
 */
@file:JvmName("RaceScreens")

package app.race.ui

import android.animation.AnimatorSet
import android.animation.Animator
import android.animation.ValueAnimator
import android.hardware.Camera
import android.util.Log
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.c_2
import com.google.common.util.concurrent.b_2
import io.socket.global.Global
import event.ActiveEventHolder
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.ArrayList
import java.util.Locale
import androidx.compose.animation.core.LinearEasing
import app.race.SelectableItem
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer

const val DEFAULT_DEPTH = 0
const val DEFAULT_OFFSET = 0
var cachedLabel: String? = null
const val DEFAULT_INSET = 0

/**
 * Density 1 with font scale 1, so one dp or sp converts to exactly one pixel.
 */
fun unitScale(): Density = Density(1f, 1f)

// Shimmer placeholder: a white gradient sweeping across the box
@Composable
fun showLoadingSpinner(modifier: Modifier, brushWidth: Int, endOffsetY: Float, animationDurationMs: Int) {
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0.3f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 1.0f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 0.3f)
    )
    // Each cycle the offset climbs linearly from 0 to animationDurationMs + brushWidth, then
    // restarts; with 1000 ms and brushWidth 200 it runs 0 to 1200, moving the gradient window from
    // -200..0 to 1000..1200.
    val animatedOffset = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = (animationDurationMs + brushWidth).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDurationMs, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // The band spans brushWidth horizontally and endOffsetY vertically, so it runs diagonally;
    // reading animatedOffset.value here recomposes this function on every frame.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(animatedOffset.value - brushWidth, 0f),
        end = Offset(animatedOffset.value, endOffsetY)
    )
    Box(modifier = modifier) {
        // matchParentSize makes the shimmer take the size the caller's modifier gives the Box,
        // without enlarging it.
        Spacer(Modifier.matchParentSize().background(brush))
    }
}

@Composable
fun showDateChip(time: ZonedDateTime, isSelected: Boolean, onClick: () -> Unit) {
    val backgroundColor = if (isSelected) ActiveEventHolder.selectionColor() else MaterialTheme.colors.surface
    val textColor = if (isSelected) Color.White else Color(ActiveEventHolder.textColor())
    // clickable follows padding, so the tap target is the area inside the 4 dp padding, not the
    // whole 55 dp circle.
    Column(
        modifier = Modifier.size(55.dp).background(backgroundColor, CircleShape).padding(4.dp).clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val dayName = b_2.j(time.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
        // Caps the label at three characters, and min keeps shorter names from overrunning; a
        // four-letter form such as Thur shows as Thu.
        Text(text = dayName.substring(0, Math.min(dayName.length, 3)), color = textColor, style = MaterialTheme.typography.caption)
        Text(text = time.dayOfMonth.toString(), color = textColor, style = MaterialTheme.typography.subtitle1)
    }
}

// Closes the resource; a failure while closing is attached to the original cause, if any
fun AutoCloseable?.closeResource(cause: Throwable?) {
    if (this == null) {
        return
    }
    // With no earlier failure, an exception from close reaches the caller unchanged.
    if (cause == null) {
        this.close()
        return
    }
    try {
        this.close()
    } catch (t2: Throwable) {
        // The close failure is stored on cause instead of thrown, so the caller's original
        // exception is still the one that surfaces.
        cause.addSuppressed(t2)
    }
}

fun Map<String, String>.buildQueryString(): String {
    val result = StringBuilder()
    for ((key, value) in this) {
        // The separator goes before every pair but the first, so {a=1, b=2} becomes a=1&b=2; an
        // empty map gives an empty string.
        if (result.length > 0) {
            result.append("&")
        }
        result.append(Global.encodeURIComponent(key)).append("=").append(Global.encodeURIComponent(value))
    }
    return result.toString()
}

// Without a requested id, picks the first back-facing camera (or 0 if none is found)
fun findCameraId(hint: Int): Int {
    val numCameras = Camera.getNumberOfCameras()
    if (numCameras == 0) {
        Log.w("ph.l", "No cameras!")
        return -1
    }
    val explicitRequest = hint >= 0
    var index = if (explicitRequest) hint else 0
    if (!explicitRequest) {
        index = 0
        while (index < numCameras) {
            @Suppress("DEPRECATION")
            val cameraInfo = android.hardware.Camera.CameraInfo()
            @Suppress("DEPRECATION")
            android.hardware.Camera.getCameraInfo(index, cameraInfo)
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
                break
            }
            index++
        }
    }
    // An explicit hint beyond the camera count yields -1, while an in-range hint is returned
    // without checking its facing; with cameras [front, back] and hint -1 the result is 1, and
    // with only front cameras it is 0.
    return if (index < numCameras) index else if (explicitRequest) -1 else 0
}

// Adds a no-op animator spanning the longest child so the set lasts as long as all of them
fun AnimatorSet.playTogetherWithTotalDuration(animators: ArrayList<Animator>) {
    val count = animators.size
    var totalDuration: Long = 0
    for (i in 0 until count) {
        val current = animators[i]
        // Each child ends at start delay plus duration; for (100 ms delay, 300 ms) and (0, 500)
        // the total is max(400, 500) = 500.
        totalDuration = Math.max(totalDuration, current.startDelay + current.duration)
    }
    val dummy = ValueAnimator.ofInt(0, 0)
    dummy.duration = totalDuration
    // The dummy goes into the caller's own list, which is one element longer after this call.
    animators.add(0, dummy)
    this.playTogether(animators)
}

/**
 * Corners are given as topStart, topEnd, bottomEnd, bottomStart, so both start corners stay square
 * and the floats are read as dp.
 */
fun createCornerShape(topEnd: Float, bottomEnd: Float): RoundedCornerShape = RoundedCornerShape(CornerSize(0.dp), CornerSize(topEnd.dp), CornerSize(bottomEnd.dp), CornerSize(0.dp))
