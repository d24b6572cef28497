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
import com.google.android.gms.internal.measurement.O1_2
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.shape.DashedShape
import com.patrykandpatrick.vico.core.common.shape.Shape
import app.event.model.RaceHighlight
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.util.Date
import nu.veldezo.event_core.feature.main.MainActivity
import org.json.JSONException
import org.json.JSONObject
import state.SharedState
import theme.LocalEventColors
import ui.SponsorCard
import weather.DataAttribution
import kotlin.math.sqrt

@Volatile
var cachedListenerInstance: KeyFactory2? = null

var sharedState: SharedState? = null

@Volatile
var shortcutListeners: ArrayList<ShortcutInfoChangeListenerImpl>? = null

/**
 * Rounds halves away from zero, because toInt truncates toward zero: 2.5 gives 3, -2.5 gives -3,
 * 1.4 gives 1.
 */
fun Float.roundHalfUp(): Int = (this + if (this < 0f) -0.5f else 0.5f).toInt()

fun <T : Serializable?> MutableLiveData<T>.setIfChanged(value: T) {
    // Equal values are not reassigned, so observers fire only on a real change. LiveData requires
    // this assignment on the main thread.
    if (this.value != value) {
        this.value = value
    }
}

fun jvmMemberName(
    classDescriptor: Fc.e_2,
    methodName: String,
): String {
    val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(fd.e_2.g(classDescriptor).i())
    val className =
        if (classId != null) {
            gd.b_2.b(classId).e()
        } else {
            N.p_2.b(classDescriptor, kotlin.reflect.jvm.internal.impl.load.kotlin.h_2.d)
        }
    return "$className.$methodName"
}

// Reads chunk headers, skipping every chunk until one of the requested type is found.
@Throws(ParserException::class)
fun skipToChunk(
    chunkType: Int,
    extractorInput: o6.g_2,
    scratch: Z6.s_2,
): Y6.x_2 {
    var chunkHeader = Y6.x_2.b(extractorInput, scratch)
    while (chunkHeader.c != chunkType) {
        j6.b_2.t(chunkHeader.c, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        // A RIFF chunk header is a 4-byte id plus a 4-byte size, so the skip covers those 8 bytes
        // and the body. The skip takes an Int, so a larger total fails with ParserException
        // instead of wrapping.
        val bytesToSkip = chunkHeader.b + 8L
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.b("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.c)
        }
        extractorInput.j(bytesToSkip.toInt())
        chunkHeader = Y6.x_2.b(extractorInput, scratch)
    }
    return chunkHeader
}

/**
 * An empty array gives 0, and overflow wraps silently.
 */
fun sumOf(values: IntArray): Int {
    var sum = 0
    for (element in values) {
        sum += element
    }
    return sum
}

// Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
fun escapeByteString(bytes: O1_2): String {
    val builder = StringBuilder(bytes.k())
    for (i in 0 until bytes.k()) {
        val b = bytes.d(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else ->
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // Each escape has three octal digits, e.g. byte 200 becomes \310 (3*64 + 1*8 +
                    // 0). The masks keep the first digit in 0..3 and the others in 0..7, so even a
                    // sign-extended value yields the digits of its low byte.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
        }
    }
    return builder.toString()
}

// Measures both slots in a subcomposition and stacks them vertically.
@Composable
fun ComposeHost(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult =
        remember {
            { constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables =
                    subcompose(0, first).map { it.measure(looseConstraints) } +
                        subcompose(1, second).map { it.measure(looseConstraints) }
                // Width is the widest child and height the sum, e.g. children 100x20 and 80x30
                // give 100x50. With no children both are 0.
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(constraints.constrainWidth(width), constraints.constrainHeight(height)) {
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
    val background = LocalEventColors.current.cardBackground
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
    SponsorCard(
        color = color,
        onClick = onHighlightClicked,
    ) {
        TitledCard(Modifier, highlight.title, scale)
    }
}

@Composable
fun RaceSummaryCard(
    raceName: String,
    raceLabel: String?,
    raceImageUrl: String?,
    scale: Float,
) {
    ComposeHost(
        { TitledCard(Modifier, raceName, scale) },
        {
            Column {
                // Either optional line is omitted when null, so the second slot may be empty.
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

fun packIntRange(
    start: Int,
    end: Int,
): Long {
    require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
    // Start goes into the high 32 bits and end into the low 32, e.g. start 3, end 5 gives 3 shl 32
    // or 5 = 12884901893. A negative end would sign-extend and fill the high half, corrupting
    // start, which is why both are required to be non-negative.
    return start.toLong() shl Integer.SIZE or end.toLong()
}

fun Throwable.rethrowUnchecked(): Nothing {
    val recovered =
        try {
            // If the helper returns null or throws, the original throwable is rethrown unchanged.
            io.ktor.utils.io.A_2.b(this, this)
        } catch (ignored: Throwable) {
            null
        }
    throw recovered ?: this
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
    // Bounds are checked before order, so an end past the size reports IndexOutOfBounds even when
    // start > end. An empty range (start == end, up to arrayLength) passes.
    if (startIndex < 0 || endIndex > arrayLength) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $arrayLength")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

// Accepts "RIFF" and "RF64" containers whose form type is "WAVE".
fun isWavFile(extractorInput: o6.g_2): Boolean {
    val scratch = Z6.s_2(Long.SIZE_BYTES)
    return Y6.x_2.b(extractorInput, scratch).c.let { id ->
        when (id) {
            1380533830, 1380333108 -> {
                // The 4 bytes after the header are read into the start of the scratch buffer. Any
                // other container id returns false without further reads.
                extractorInput.c(scratch.a, 0, 4, false)
                scratch.E(0)
                val type = scratch.g()
                if (type == 1463899717) {
                    true
                } else {
                    Z6.a_2.p("WavHeaderReader", "Unsupported form type: $type")
                    false
                }
            }

            else -> false
        }
    }
}

// Same bounds check as checkStartEnd, reported with from/to index names.
fun checkFromTo(
    fromIndex: Int,
    toIndex: Int,
    size: Int,
) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

@Composable
fun getThemeColor(res: Int): Color {
    val context = LocalContext.current
    val resources = context.resources
    // Resolving with the context theme lets theme-dependent colors follow the current theme. An
    // unknown id throws Resources.NotFoundException.
    return Color(ResourcesCompat.getColor(resources, res, context.theme))
}

fun accessTokenFromPlatformBundle(
    bundle: Bundle,
    source: AccessTokenSource?,
    applicationId: String,
): F4.b_2? {
    val expires = Y4.G_2.n(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
    val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
    val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
    val dataAccessExpirationTime =
        Y4.G_2.n(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
    // A missing or empty token or user id yields null rather than an exception. Missing expiry
    // fields fall back to Date(0).
    if (token.isNullOrEmpty()) {
        return null
    }
    val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
    if (userId.isNullOrEmpty()) {
        return null
    }
    val graphDomain = bundle.getString("graph_domain")
    return F4.b_2(
        token,
        applicationId,
        userId,
        permissions,
        null,
        null,
        source,
        expires,
        Date(),
        dataAccessExpirationTime,
        graphDomain,
    )
}

fun accessTokenFromWebBundle(
    requestedPermissions: HashSet<String>?,
    bundle: Bundle,
    source: AccessTokenSource?,
    applicationId: String,
): F4.b_2? {
    var permissions: Collection<String>? = requestedPermissions
    // When "expires_in" is absent the expiry defaults to now. The platform-bundle variant defaults
    // to Date(0) instead.
    val expires = Y4.G_2.n(bundle, "expires_in", Date())
    // A missing token returns null, but a missing or unreadable signed_request throws.
    val token = bundle.getString("access_token") ?: return null
    val dataAccessExpirationTime = Y4.G_2.n(bundle, "data_access_expiration_time", Date(0L))
    val grantedScopes = bundle.getString("granted_scopes")
    if (!grantedScopes.isNullOrEmpty()) {
        // Granted scopes replace the requested permissions only when non-empty. Splitting keeps
        // empty entries, e.g. "email,,public_profile" gives three items, one of them "".
        permissions = arrayListOf(*grantedScopes.split(",").toTypedArray())
    }
    val deniedScopes = bundle.getString("denied_scopes")
    val declinedPermissions =
        if (!deniedScopes.isNullOrEmpty()) {
            arrayListOf(*deniedScopes.split(",").toTypedArray())
        } else {
            null
        }
    val expiredScopes = bundle.getString("expired_scopes")
    val expiredPermissions =
        if (!expiredScopes.isNullOrEmpty()) {
            arrayListOf(*expiredScopes.split(",").toTypedArray())
        } else {
            null
        }
    if (Y4.G_2.B(token)) {
        return null
    }
    val graphDomain = bundle.getString("graph_domain")
    val signedRequest = bundle.getString("signed_request")
    if (signedRequest.isNullOrEmpty()) {
        throw FacebookException("Authorization response does not contain the signed_request")
    }
    // The user id is read from the JSON payload, the second part of the signed request.
    val userId: String? =
        try {
            // Exactly two dot-separated parts are accepted. Any other count, or a payload without
            // "user_id", leaves userId null and ends in the FacebookException below.
            val parts = signedRequest.split(".").toTypedArray()
            if (parts.size == 2) {
                val data = Base64.decode(parts[1], 0)
                JSONObject(String(data, Charsets.UTF_8)).getString("user_id")
            } else {
                null
            }
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: JSONException) {
            null
        }
    if (userId == null) {
        throw FacebookException("Failed to retrieve user_id from signed_request")
    }
    return F4.b_2(
        token,
        applicationId,
        userId,
        permissions,
        declinedPermissions,
        expiredPermissions,
        source,
        expires,
        Date(),
        dataAccessExpirationTime,
        graphDomain,
    )
}

// Build the authentication token from bundle
fun authenticationTokenFromBundle(
    bundle: Bundle,
    expectedNonce: String?,
): F4.j_2? {
    val token = bundle.getString("id_token")
    // Both the id token and the expected nonce must be non-empty. Any failure while building the
    // token is rethrown as FacebookException, keeping the original as its cause.
    if (token == null || token.isEmpty() || expectedNonce == null || expectedNonce.isEmpty()) {
        return null
    }
    try {
        return F4.j_2(token, expectedNonce)
    } catch (ex: java.lang.Exception) {
        throw FacebookException(ex.message, ex)
    }
}

fun distance(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
): Float {
    // Squaring is done in Double to keep precision for large differences, e.g. (0,0) to (3,4)
    // gives 5.
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dy * dy + dx * dx).toFloat()
}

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

fun coerceSizeConstraint(
    value: Long,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float,
): Long {
    val maxDimensionPx =
        if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && E1.a_2.d(value)) {
            E1.a_2.h(
                value,
            )
        } else {
            Int.MAX_VALUE
        }
    val maxVerticalLines =
        if (E1.a_2.j(value) != maxDimensionPx) {
            H8.b_2.h(xc.E_2.h(maxIntrinsicWidth), E1.a_2.j(value), maxDimensionPx)
        } else {
            maxDimensionPx
        }
    return ph.d_2.j(
        0,
        maxVerticalLines,
        0,
        E1.a_2.g(value),
    )
}

fun Array<out Annotation>.findAnnotation(fqName: kotlin.reflect.jvm.internal.impl.name.c_2): Lc.e_2? {
    // Only the first annotation with a matching name is wrapped; none gives null.
    val annotation = firstOrNull { Lc.d_2.a(it.annotationClass.java).b() == fqName } ?: return null
    return Lc.e_2(annotation)
}

fun Array<out Annotation>.wrapAnnotations(): List<Lc.e_2> = map { Lc.e_2(it) }

fun <T> resolveToFuture(resolver: I1.i_2<T>): I1.k_2<T> {
    val completer = I1.h_2<T>()
    // The completer is fully linked to the future before the resolver runs, so the resolver can
    // complete it during the call.
    completer.c = I1.l_2<T>()
    val result = I1.k_2(completer)
    completer.b = result
    // The resolver's class serves as the tag until the resolver supplies its own.
    completer.a = resolver.javaClass
    try {
        val tag = resolver.t(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        // An exception from the resolver goes into the returned future rather than propagating to
        // the caller.
        result.b.k(e)
    }
    return result
}

@Throws(JSONException::class)
fun optStringOrNull(
    name: String,
    json: JSONObject,
): String? = if (json.has(name)) json.getString(name) else null

fun getShortcutListeners(activity: MainActivity): List<ShortcutInfoChangeListenerImpl> {
    // The list is built once and reused for the process, so later calls ignore the activity passed
    // in. The second null check keeps an already stored list if another caller finished first.
    if (shortcutListeners == null) {
        val instances = ArrayList<ShortcutInfoChangeListenerImpl>()

        val pm = activity.packageManager
        val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
        intent.setPackage(activity.packageName)

        for (info in pm.queryIntentActivities(
            intent,
            PackageManager.GET_META_DATA,
        )) {
            // Only activities in this package that declare the listener metadata are used. Classes
            // that fail to load or lack getInstance(Context) are dropped silently.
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
        if (shortcutListeners == null) {
            shortcutListeners = instances
        }
    }
    return shortcutListeners!!
}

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
    // The system is told first; every cached listener is then notified with the same id.
    activity.getSystemService(ShortcutManager::class.java).reportShortcutUsed(shortCutId)
    getShortcutListeners(activity).forEach { listener ->
        listener.onShortcutUsageReported(listOf(shortCutId))
    }
}
