/*
 * Collects small helpers: Compose cards that stack a title above optional text, number and range
 * utilities, a JSON lookup, a dashed chart line, and app-shortcut reporting. The card composables
 * nest: RaceDetailCard wraps RaceSummaryCard in a SponsorCard, and RaceSummaryCard uses
 * ComposeHost to stack a TitledCard above a text column. getShortcutListeners finds listener
 * classes through the package manager once and keeps them in the shared shortcutListeners field.
 * reportShortcutUsed2 reads that list on every call to forward a usage report.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.google.shortcuts.ShortcutInfoChangeListenerImpl
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.google.android.exoplayer2.ParserException
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.shape.DashedShape
import com.patrykandpatrick.vico.core.common.shape.Shape
import app.event.model.RaceHighlight
import app.gps.KeyFactory2
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.util.Date
import nu.veldezo.event_core.feature.main.MainActivity
import org.json.JSONException
import org.json.JSONObject
import state.SharedState
import theme.AppTheme
import ui.SponsorCard
import weather.DataAttribution
import kotlin.math.sqrt

@Volatile
var cachedListenerInstance: KeyFactory2? = null

var sharedState: SharedState? = null

@Volatile
var shortcutListeners: ArrayList<ShortcutInfoChangeListenerImpl>? = null

/**
 * Adds or subtracts 0.5 before toInt truncates toward zero, so halves round away from zero: 2.5f
 * becomes 3.0 and then 3, -2.5f becomes -3.0 and then -3, and -2.4f becomes -2.9 and then -2.
 */
fun Float.roundHalfUp(): Int = (this + if (this < 0f) -0.5f else 0.5f).toInt()

/**
 * Compares with equals and assigns only on a difference, so observers are not notified again for
 * an equal value; LiveData's value setter must run on the main thread.
 */
fun <T : Serializable?> MutableLiveData<T>.setIfChanged(value: T) {
    if (this.value != value) {
        this.value = value
    }
}

/**
 * Returns 0 for an empty array; Int addition wraps silently on overflow.
 */
fun sumOf(values: IntArray): Int {
    var sum = 0
    for (element in values) {
        sum += element
    }
    return sum
}

// Measures both slots in a subcomposition and stacks them vertically.
@Composable
fun ComposeHost(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    // Minimums are dropped so each child may be smaller than the incoming minimum. Slot 0 is
    // measured before slot 1, and that order sets the vertical stacking.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult =
        remember {
            { constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables =
                    subcompose(0, first).map { it.measure(looseConstraints) } +
                        subcompose(1, second).map { it.measure(looseConstraints) }
                // Width is the widest child, or 0 with no children, and height is the sum; both
                // are clamped to the constraints, so children of 100x20 and 80x30 give 100x50.
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(constraints.constrainWidth(width), constraints.constrainHeight(height)) {
                    // Each child goes at the running y offset, directly below the previous one;
                    // placeRelative mirrors x in right-to-left layouts.
                    var y = 0
                    placeables.forEach {
                        it.placeRelative(0, y)
                        y += it.height
                    }
                }
            }
        }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

@Composable
fun TitledListCard(
    modifier: Modifier,
    title: String,
    colors: List<Color>,
    scale: Float,
) {
    // Only the top two corners are rounded. scale multiplies padding and font size, so scale 1.5
    // gives 24dp by 9dp padding and 30sp text.
    Row(
        modifier
            .background(Brush.linearGradient(colors), RoundedCornerShape(4.dp, 4.dp))
            .padding(horizontal = (16 * scale).dp, vertical = (6 * scale).dp),
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = (20 * scale).sp,
            fontWeight = FontWeight.W900,
            maxLines = 1,
            style = MaterialTheme.typography.h2,
        )
    }
}

@Composable
fun TitledCard(
    modifier: Modifier,
    title: String,
    scale: Float,
) {
    // Takes the background from the app theme rather than a gradient; padding and the 15sp font
    // scale with scale as in TitledListCard.
    val background = AppTheme.colors.cardBackground
    Row(
        modifier
            .background(background, RoundedCornerShape(4.dp, 4.dp))
            .padding(horizontal = (16 * scale).dp, vertical = (4 * scale).dp),
    ) {
        Text(
            text = title,
            fontSize = (15 * scale).sp,
            fontWeight = FontWeight.W800,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
fun HighlightCard(
    highlight: RaceHighlight,
    color: Color,
    onHighlightClicked: () -> Unit,
    scale: Float = 1f,
) {
    // Passes the colour and click handler to SponsorCard and shows only the highlight's name as
    // its content.
    SponsorCard(
        color = color,
        onClick = onHighlightClicked,
    ) {
        TitledCard(Modifier, highlight.name, scale)
    }
}

@Composable
fun RaceSummaryCard(
    raceName: String,
    raceLabel: String?,
    raceImageUrl: String?,
    scale: Float,
) {
    // Title first, then a column holding whichever of the label and image URL are non-null, both
    // as plain 12sp text; with both null the column is empty.
    ComposeHost(
        { TitledCard(Modifier, raceName, scale) },
        {
            Column {
                if (raceLabel != null) {
                    Text(raceLabel, fontSize = (12 * scale).sp)
                }
                if (raceImageUrl != null) {
                    Text(raceImageUrl, fontSize = (12 * scale).sp)
                }
            }
        },
    )
}

@Composable
fun RaceDetailCard(
    raceName: String,
    raceLabel: String?,
    raceImageUrl: String?,
    top: Color,
    scale: Float = 1f,
    onRaceCardClicked: () -> Unit,
) {
    SponsorCard(
        color = top,
        onClick = onRaceCardClicked,
    ) {
        RaceSummaryCard(raceName, raceLabel, raceImageUrl, scale)
    }
}

/**
 * Puts start in the high 32 bits and end in the low 32, so start 2 and end 5 give
 * 0x0000000200000005. Negative values are rejected because toLong on a negative end sign-extends
 * and would fill the high half.
 */
fun packIntRange(
    start: Int,
    end: Int,
): Long {
    require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
    return start.toLong() shl Integer.SIZE or end.toLong()
}

/**
 * A helper method to throw an exception if the given pair of coordinates are out of bounds for
 * an array of size `arrayLength`.
 *
 * @param startIndex The starting coordinate to check for being out of bounds.
 * @param endIndex The ending coordinate to check for being out of bounds.
 * @param arrayLength The length of the array for which we are checking for out of bounds.
 */
fun checkStartEnd(
    startIndex: Int,
    endIndex: Int,
    arrayLength: Int,
) {
    // Bounds are checked before order, so (5, 3, 10) throws IllegalArgumentException while (-1, 3,
    // 10) throws IndexOutOfBoundsException. An end equal to the length is allowed because the end
    // is exclusive.
    if (startIndex < 0 || endIndex > arrayLength) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $arrayLength")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

// Same bounds check as checkStartEnd, reported with from/to index names.
fun checkFromTo(
    fromIndex: Int,
    toIndex: Int,
    size: Int,
) {
    // Bounds are tested before order here as well; toIndex equal to size passes.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Resolves the colour resource against the current context's theme, so theme-dependent colour
 * resources pick the active variant; recomposition reads LocalContext again.
 */
@Composable
fun getThemeColor(res: Int): Color {
    val context = LocalContext.current
    val resources = context.resources
    return Color(ResourcesCompat.getColor(resources, res, context.theme))
}

/**
 * Euclidean distance computed in double and narrowed to float, so (0,0) to (3,4) gives 5.0.
 */
fun distance(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dy * dy + dx * dx).toFloat()
}

/**
 * Same formula for integer coordinates; the differences are taken in Int before conversion to
 * double.
 */
fun distance(
    x1: Int,
    y1: Int,
    x2: Int,
    y2: Int,
): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dy * dy + dx * dx).toFloat()
}

/**
 * Returns null only when the key is absent; for a present key, JSONObject.getString applies its
 * own conversion and may throw JSONException.
 */
@Throws(JSONException::class)
fun optStringOrNull(
    name: String,
    json: JSONObject,
): String? = if (json.has(name)) json.getString(name) else null

/**
 * Asks the package manager for activities in this package that handle the shortcut-listener
 * action. Each activity's meta-data names a class, which is loaded reflectively, and its static
 * getInstance(Context) is called. Any exception skips that entry. The list is cached even when
 * empty, so the query runs only once.
 */
fun getShortcutListeners(activity: MainActivity): List<ShortcutInfoChangeListenerImpl> {
    if (shortcutListeners == null) {
        val instances = ArrayList<ShortcutInfoChangeListenerImpl>()

        val pm = activity.packageManager
        val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
        intent.setPackage(activity.packageName)

        for (info in pm.queryIntentActivities(
            intent,
            PackageManager.GET_META_DATA,
        )) {
            // Activities without this meta-data key are skipped.
            val impl = info.activityInfo?.metaData
                ?.getString(
                    "androidx.core.content.pm.shortcut_listener_impl",
                )
                ?: continue
            try {
                val instance =
                    Class.forName(
                        impl,
                        false,
                        ShortcutInfoChangeListenerImpl::class.java.classLoader,
                    )
                instances.add(
                    instance.getMethod("getInstance", Context::class.java)
                        .invoke(null, activity) as ShortcutInfoChangeListenerImpl,
                )
            } catch (ignored: Exception) {
            }
        }
        // If another thread stored a list while this one was querying, that list is kept and this
        // result is discarded.
        if (shortcutListeners == null) {
            shortcutListeners = instances
        }
    }
    return shortcutListeners!!
}

/**
 * Defaults to the chart theme's line colour at 1dp; dashes are resized to fit the length exactly,
 * with no margins or stroke.
 */
@Composable
fun rememberDashedLine(
    lineFill: Fill = fill(vicoTheme.lineColor),
    thickness: Dp = 1.dp,
): LineComponent =
    rememberLineComponent(
        fill = lineFill,
        thickness = thickness,
        shape = DashedShape(Shape.Rectangle, fitStrategy = DashedShape.FitStrategy.Resize),
        margins = Insets.Zero,
        strokeFill = Fill.Transparent,
        strokeThickness = 0.dp,
    )

fun reportShortcutUsed2(activity: MainActivity, shortCutId: String) {
    // Reports to the system ShortcutManager first, then forwards the same id, wrapped in a
    // one-element list, to every discovered listener.
    activity.getSystemService(ShortcutManager::class.java).reportShortcutUsed(shortCutId)
    getShortcutListeners(activity).forEach { listener ->
        listener.onShortcutUsageReported(listOf(shortCutId))
    }
}
