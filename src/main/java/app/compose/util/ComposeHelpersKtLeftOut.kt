// Left out of the build (README): copies of library internals (Play Services dynamite loader, CameraX executors, kotlin stdlib
// suppressed-exception shim, Compose TextUnit packing, Ktor content-type parser, kotlin-reflect Name, landscapist painter) and
// app composables/helpers with no callers that name classes nothing in the tree holds (compare., dropdown., options., timeline.SponsorViewHolder ...).
package app.compose.util

import androidx.camera.core.impl.utils.executor.a_2
import androidx.camera.core.impl.utils.executor.d_2
import androidx.camera.core.impl.utils.executor.f_2
import androidx.camera.core.impl.utils.executor.g_2
import capitalization.AsciiCase
import compare.CompareHeader
import compare.CompareStatSection
import compat.SdkVersion
import components.ContentSurface
import dragdrop.DragEventHolder
import dropdown.DropdownMenuOptions
import dropdown.DropdownOptionRow
import dropdown.DropdownOptions
import dynamite.DynamiteLoaderThread
import forecast.WeatherForecastSportOptions
import headers.HeaderValueParsing
import http.ContentTypeValue
import http.HeaderItem
import images.ImageSource
import kotlin.reflect.jvm.internal.impl.name.h_2
import options.DropdownOption
import painters.MutableDrawablePainter
import reflect.SuppressedMethod
import registry.RegisteredEntry
import theme.ThemeLocals
import timeline.SponsorViewHolder
import units.UnitTypes
// (imports the moved code shares with ComposeHelpersKt.kt)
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
import androidx.camera.core.impl.utils.executor.g_2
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

@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    val cachedClassLoader = dynamiteClassLoader
    if (cachedClassLoader != null) {
        return cachedClassLoader
    }
    var parentThread = dynamiteLoaderThread
    if (parentThread == null) {
        val mainThread = Looper.getMainLooper().thread
        val parentThreadGroup = mainThread.threadGroup
        parentThread = if (parentThreadGroup == null) {
            null
        } else {
            // All callers share the lock on Void::class.java, so two lookups never create the
            // group or thread at the same time.
            synchronized(Void::class.java) {
                var gmsDynamiteThread: Thread? = null
                try {
                    val threadGroupEnum = parentThreadGroup.activeGroupCount()
                    val threadGroupArray =
                        arrayOfNulls<ThreadGroup>(threadGroupEnum)
                    parentThreadGroup.enumerate(threadGroupArray)
                    // An existing "dynamiteLoader" group and "GmsDynamite" thread are reused, so
                    // repeated lookups do not add more threads.
                    val childThreadGroup = threadGroupArray.firstOrNull { "dynamiteLoader" == it!!.name }
                        ?: ThreadGroup(parentThreadGroup, "dynamiteLoader")
                    val threadCount: Int = childThreadGroup.activeCount()
                    val threadArray: Array<Thread?> = arrayOfNulls(threadCount)

                    childThreadGroup.enumerate(threadArray)
                    gmsDynamiteThread = threadArray.firstOrNull { "GmsDynamite" == it!!.name }
                    if (gmsDynamiteThread == null) {
                        // The context loader is cleared before start. The value later read as the
                        // cached class loader is whatever this thread's context loader is when it
                        // is read.
                        gmsDynamiteThread = DynamiteLoaderThread(childThreadGroup, "GmsDynamite")
                        // A thread that failed to start is still kept as the loader thread.
                        gmsDynamiteThread.contextClassLoader = null
                        gmsDynamiteThread.start()
                    }
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                }
                gmsDynamiteThread
            }
        }
        // A null result is stored too, so a null thread group makes the next call search again.
        dynamiteLoaderThread = parentThread
    }
    // A null loader is not cached, so later calls read the thread's context loader again until it
    // is non-null.
    dynamiteClassLoader = if (parentThread == null) {
        null
    } else {
        synchronized(parentThread) {
            try {
                parentThread.contextClassLoader
            } catch (e: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to get thread context classloader " + e.message
                )
                null
            }
        }
    }
    return dynamiteClassLoader
}

@Composable
fun CompareScreen(onBackButtonClick: () -> Unit, list: ArrayList<*>) {
    Column(
        modifier = com.bumptech.glide.c_2.w(Modifier.fillMaxSize())
            .background(androidx.compose.material.C_2.a.current.c(), RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        g_2.d(null, "Compare to Stridewell community", onBackButtonClick, currentComposer, 0x30)
        CompareHeader()
        Spacer(Modifier.padding(24.dp))
        Spacer(Modifier.padding(24.dp))
        CompareStatSection(title = "Finish time")
        Spacer(Modifier.padding(24.dp))
        CompareStatSection(title = "Average speed")
        Spacer(Modifier.padding(24.dp))
        CompareStatSection(title = "Fastest split")
        Spacer(Modifier.padding(24.dp))
        CompareStatSection(title = "Followers")
    }
}

@Composable
fun DropdownOptionItem(
    item: DropdownOption,
    options: DropdownOptions?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    DropdownMenuItem(onClick = { onClick() }, modifier = modifier) {
        DropdownOptionRow(options, item, selected)
    }
}

@Composable
fun RowScope.SelectedDropdownOption(item: DropdownOption) {
    Text(text = item.label, style = androidx.compose.material.c1_2.b.current.h)
    Spacer(Modifier.padding(2.dp))
    Icon(
        painter = painterResource(item.iconRes),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = ThemeLocals.localColors.current.iconTint
    )
    Spacer(Modifier.padding(2.dp))
    Icon(
        imageVector = Icons.Outlined.KeyboardArrowDown,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = ThemeLocals.localColors.current.iconTint
    )
}

@Composable
fun DropdownSelector(
    options: DropdownOptions?,
    onItemChosen: (Int) -> Unit,
    selectedIndex: Int?,
    content: @Composable RowScope.() -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier = Modifier
                .background(androidx.compose.material.C_2.a.current.c().copy(alpha = 0.12f), CircleShape)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickable { expanded = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Choosing an option closes the menu through the last callback. Tapping outside closes
            // it through onDismissRequest.
            DropdownMenuOptions(options, selectedIndex, onItemChosen) { expanded = false }
        }
    }
}

@Composable
fun WeatherForecastSportSelector(
    titleRes: Int,
    timestamp: Long,
    onWeatherPerformanceForecastOptionClicked: (WeatherForecastSport) -> Unit,
    selectedOption: WeatherForecastSport,
    availableSports: List<WeatherForecastSport>
) {
    ContentSurface {
        WeatherForecastSportOptions(
            titleRes,
            availableSports,
            selectedOption,
            onWeatherPerformanceForecastOptionClicked,
            timestamp
        )
    }
}

fun tryAddSuppressedThrowableSafely(summary: Throwable, cause: Throwable) {
    // addSuppressed rejects a throwable suppressing itself, so that case is skipped.
    if (summary !== cause) {
        val sdkVersion = SdkVersion.current
        // An unknown SDK version takes the direct call. If the reflective handle is null, nothing
        // is recorded.
        if (sdkVersion != null && sdkVersion < 19) {
            // Older platforms only reach addSuppressed through reflection.
            SuppressedMethod.addSuppressed?.invoke(summary, cause)
        } else {
            summary.addSuppressed(cause)
        }
    }
}

fun registerNestedEntries(source: JSONObject) {
    val keys = source.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose value is not a JSON object are skipped. So are entries with a missing or
        // empty "k", since optString returns "" when the key is absent.
        val entry = source.optJSONObject(key) ?: continue
        val placement = entry.optString("k")
        val assetName = entry.optString("v")
        if (placement.isEmpty()) continue
        val uniqueSet = RegisteredEntry.all()
        // Empty pieces are kept: "a,,b" gives ["a", "", "b"].
        val typeList = placement.split(",")
        uniqueSet.add(RegisteredEntry(key, assetName, typeList))
    }
}

fun createSponsorViewHolder(parent: ViewGroup, isCompactMode: Boolean, onClick: (Any) -> Unit): SponsorViewHolder {
    val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_sponsor_full_width, parent, false)
    // missingId always names the view being looked up next, so the exception reports the first
    // absent one in the order card, image, title, titleDivider.
    var missingId = R.id.card
    val card: CardView? = com.google.common.util.concurrent.b_2.o(R.id.card, inflater)
    if (card != null) {
        missingId = com.davemorrissey.labs.subscaleview.R.id.image
        val image: ImageView? =
            com.google.common.util.concurrent.b_2.o(com.davemorrissey.labs.subscaleview.R.id.image, inflater)
        if (image != null) {
            missingId = com.davemorrissey.labs.subscaleview.R.id.title
            val title: TextView? =
                com.google.common.util.concurrent.b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, inflater)
            if (title != null) {
                missingId = R.id.titleDivider
                val titleDivider: View? = com.google.common.util.concurrent.b_2.o(R.id.titleDivider, inflater)
                if (titleDivider != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val layout = inflater as ConstraintLayout
                    val binding = DividerIconBinding(layout, image, title, titleDivider, 3)
                    return SponsorViewHolder(binding, isCompactMode, onClick)
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(missingId))
}

fun getBackgroundExecutor(): a_2 {
    val backgroundExecutor = if (a_2.b == null) {
        // The check repeats under the class lock, so callers racing on first use create one
        // instance between them.
        synchronized(a_2::class.java) {
            if (a_2.b == null) {
                a_2.b = a_2(0)
            }
        }
        a_2.b
    } else {
        a_2.b
    }

    return backgroundExecutor
}

fun sendDragEvent(holder: DragEventHolder): Offset {
    // holder.event must be a DragEvent, or this cast throws ClassCastException.
    val event = holder.event as DragEvent
    return Offset(event.x, event.y)
}

fun packDoubleAsSize(basicSize: Double): Long {
    // 4294967296L is 1 shl 32, so the upper word holds 1 and the lower word holds the float bits.
    // The Double is narrowed to Float first, so precision beyond Float is lost before packing.
    return packFloatBits(basicSize.toFloat(), 4294967296L)
}

fun packIntAsSize(basicSize: Int): Long {
    return packFloatBits(basicSize.toFloat(), 4294967296L)
}

fun getSharedDispatcher(): f_2 {
    val dispatcher = if (f_2.b == null) {
        // The same re-check under the lock applies here.
        synchronized(f_2::class.java) {
            if (f_2.b == null) {
                f_2.b = f_2()
            }
        }
        f_2.b
    } else {
        f_2.b
    }

    return dispatcher
}

fun getMainExecutor(): d_2 {
    val executor = if (g_2.b == null) {
        synchronized(g_2::class.java) {
            if (g_2.b == null) {
                // The executor posts through a Handler on the main looper, so tasks run on the
                // main thread.
                g_2.b = d_2(Handler(Looper.getMainLooper()))
            }
        }
        g_2.b
    } else {
        g_2.b
    }

    return executor
}

// Puts the unit type into the high bits and the raw float bits into the low 32 bits.
fun packFloatBits(value: Float, unitType: Long): Long {
    // Masking to 32 bits stops a negative float's sign bits from spilling into the upper half and
    // overwriting the unit type. For -1.0f the raw bits are 0xBF800000; without the mask, toLong()
    // gives 0xFFFFFFFFBF800000. With the mask and unitType 1 shl 32, the result is 0x1_BF800000.
    val packed = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    val unitTypes = UnitTypes.values
    return packed
}

@Suppress("DEPRECATION")
fun parseContentType(value: String): ContentTypeValue {
    // Blank input means any content type rather than an error.
    if (value.isBlank()) {
        return ContentTypeValue.any
    }

    val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderItem>() }
    var position = 0

    while (position <= value.lastIndex) {
        val parameterName = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Any>() }
        var valueStart: Int? = null
        var parameterIndex = position

        loop@ while (true) {
            if (parameterIndex > value.lastIndex) {
                items.value.add(
                    HeaderItem(
                        HeaderValueParsing.trimmedSubstring(position, valueStart ?: parameterIndex, value),
                        if (parameterName.isInitialized()) parameterName.value else emptyList()
                    )
                )
                break
            }

            when (value[parameterIndex]) {
                ',' -> {
                    items.value.add(
                        HeaderItem(
                            HeaderValueParsing.trimmedSubstring(position, valueStart ?: parameterIndex, value),
                            if (parameterName.isInitialized()) parameterName.value else emptyList()
                        )
                    )

                    parameterIndex++
                    break@loop
                }

                ';' -> {
                    // Only the first ';' marks where the item's value ends, so "text/html; a=1;
                    // b=2" keeps "text/html" as the value and the rest as parameters.
                    if (valueStart == null) {
                        valueStart = parameterIndex
                    }

                    parameterIndex++
                    var valueSeparatorIndex = parameterIndex

                    while (true) {
                        if (valueSeparatorIndex <= value.lastIndex) {
                            val char = value[valueSeparatorIndex]
                            if (char == '=') {
                                val valueStartIndex = valueSeparatorIndex + 1

                                val valueEnd = if (value.length == valueStartIndex) {
                                    valueStartIndex to ""
                                } else if (value[valueStartIndex] != '"') {
                                    var valueEndIndex = valueStartIndex
                                    var valueEndResult: Pair<Int, String>? = null

                                    while (valueEndIndex <= value.lastIndex) {
                                        val valueEndChar = value[valueEndIndex]
                                        // An unquoted parameter value ends at the next ';' or ','
                                        // and is trimmed. With neither present, it runs to the end
                                        // of the input.
                                        if (valueEndChar == ';' || valueEndChar == ',') {
                                            valueEndResult = valueEndIndex to HeaderValueParsing.trimmedSubstring(
                                                valueStartIndex, valueEndIndex, value
                                            )
                                            break
                                        }
                                        valueEndIndex++
                                    }

                                    valueEndResult ?: (valueEndIndex to HeaderValueParsing.trimmedSubstring(
                                        valueStartIndex, valueEndIndex, value
                                    ))
                                } else {
                                    val valueBuilder = StringBuilder()
                                    // Skips both the '=' and the opening quote, so reading starts
                                    // at the first character inside the quotes.
                                    var quotedValueIndex = valueSeparatorIndex + 2
                                    var valueEndResult: Pair<Int, String>? = null

                                    while (quotedValueIndex <= value.lastIndex) {
                                        val currentChar = value[quotedValueIndex]

                                        if (currentChar == '"') {
                                            val afterQuoteIndex = quotedValueIndex + 1
                                            var nextCharIndex = afterQuoteIndex
                                            while (nextCharIndex < value.length && value[nextCharIndex] == ' ') {
                                                nextCharIndex++
                                            }

                                            // A closing quote ends the value only if it is
                                            // followed by optional spaces and then ';' or the end
                                            // of the input. Any other quote is kept as part of the
                                            // value.
                                            if (nextCharIndex == value.length || value[nextCharIndex] == ';') {
                                                valueEndResult = afterQuoteIndex to valueBuilder.toString()
                                                break
                                            }
                                        }

                                        if (currentChar == '\\' && quotedValueIndex < value.lastIndex - 2) {
                                            val nextChar = value[quotedValueIndex + 1]
                                            quotedValueIndex += 2
                                            valueBuilder.append(nextChar)
                                            continue
                                        }

                                        valueBuilder.append(currentChar)
                                        quotedValueIndex += 1
                                    }

                                    // An unterminated quoted value keeps its opening quote.
                                    valueEndResult ?: (quotedValueIndex to '"'.plus(valueBuilder.toString()))
                                }

                                val (endIndex, valueString) = valueEnd
                                HeaderValueParsing.addParameter(
                                    parameterName, value, parameterIndex, valueSeparatorIndex, valueString
                                )

                                parameterIndex = endIndex
                                continue@loop
                            } else if (char == ';' || char == ',') {
                                // A parameter with no '=' before the next ';' or ',' is still
                                // recorded, with an empty value.
                                HeaderValueParsing.addParameter(
                                    parameterName, value, parameterIndex, valueSeparatorIndex, ""
                                )
                                break
                            }
                        } else {
                            HeaderValueParsing.addParameter(
                                parameterName, value, parameterIndex, valueSeparatorIndex, ""
                            )
                            break
                        }

                        valueSeparatorIndex++
                    }

                    parameterIndex = valueSeparatorIndex
                    continue@loop
                }
            }

            parameterIndex++
        }

        position = parameterIndex
    }

    // Only the last comma-separated item is kept: "a/b, text/html" parses as text/html. Non-blank
    // input always adds at least one item, because the inner loop only exits through one of the
    // two adds.
    val header = (if (items.isInitialized()) items.value else emptyList()).last()

    val headerValue = header.value
    val forwardSlashIndex = headerValue.indexOf('/')

    if (forwardSlashIndex == -1) {
        return if (headerValue.trim().toString() == "*") {
            ContentTypeValue.any
        } else {
            throw BadContentTypeFormatException("Bad Content-Type format: $value")
        }
    }

    val type = headerValue.substring(0, forwardSlashIndex).trim().toString()
    if (type.isEmpty()) {
        throw BadContentTypeFormatException("Bad Content-Type format: $value")
    }

    val subtype = headerValue.substring(forwardSlashIndex + 1).trim().toString()
    // Example: "te xt/html" fails here, while "text/ html" passes, because the subtype has already
    // been trimmed.
    if (' ' in type || ' ' in subtype) {
        throw BadContentTypeFormatException("Bad Content-Type format: $value")
    }
    // "text/" and "text/html/x" are both rejected. A bare "*" is the only value without '/' that
    // is accepted.
    if (subtype.isEmpty() || '/' in subtype) {
        throw BadContentTypeFormatException("Bad Content-Type format: $value")
    }

    return ContentTypeValue(type, subtype, header.params)
}

fun h_2.dropPrefixName(
    fqNameBase: String,
    prefix: String?,
    options: Int
): h_2? {
    // Option bit 4 turns on the lowering below. Bit 8 suppresses the replacement prefix even when
    // one is given.
    val dropLegacySegments = (options and 4) != 0
    val addedPrefix = if ((options and 8) != 0) null else prefix

    if (b) return null
    val name = c()

    // The name must start with the base and have something after it. An exact match gives null.
    if (!name.startsWith(fqNameBase) || name.length == fqNameBase.length) return null

    // A lowercase letter right after the base means the base is only part of a word.
    if (name[fqNameBase.length] in 'a'..'z') return null

    // Example: base "get", prefix "set", name "getValue" gives "setValue", and no case change is
    // applied.
    if (addedPrefix != null) {
        return h_2.e(addedPrefix + name.removePrefix(fqNameBase))
    }

    if (!dropLegacySegments) return this

    var nameWithoutPrefix = name.removePrefix(fqNameBase)

    // Leading capitals are lowered. An acronym keeps its last capital when a lowercase letter
    // follows, so "getURLName" with base "get" becomes "urlName", "getURL" becomes "url" and
    // "getValue" becomes "value".
    if (nameWithoutPrefix.isNotEmpty() && AsciiCase.isUpperCaseAt(0, nameWithoutPrefix)) {
        if (nameWithoutPrefix.length != 1 && AsciiCase.isUpperCaseAt(1, nameWithoutPrefix)) {
            val firstLowercaseIndex = (0..nameWithoutPrefix.length - 1)
                .firstOrNull { !AsciiCase.isUpperCaseAt(it, nameWithoutPrefix) }
            nameWithoutPrefix = if (firstLowercaseIndex != null) {
                val acronymEnd = firstLowercaseIndex - 1
                AsciiCase.toLowerCase(nameWithoutPrefix.substring(0, acronymEnd)) +
                    nameWithoutPrefix.substring(acronymEnd)
            } else {
                AsciiCase.toLowerCase(nameWithoutPrefix)
            }
        } else {
            val firstChar = nameWithoutPrefix[0]
            if (firstChar in 'A'..'Z') {
                nameWithoutPrefix = firstChar.lowercaseChar() + nameWithoutPrefix.substring(1)
            }
        }
    }

    if (!h_2.f(nameWithoutPrefix)) return null

    return h_2.e(nameWithoutPrefix)
}

@Composable
fun rememberImagePainter(image: ImageSource, imagePlugins: List<*>): Painter {
    val resources = getComposeContext().resources
    val drawable = image.asImageDrawable(resources)

    // The base painter is rebuilt only when the drawable or plugin list changes. mutate() keeps
    // changes from reaching other users of the same drawable state.
    var imagePainter: Painter = remember(drawable, imagePlugins) {
        when (drawable) {
            is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
            is ColorDrawable -> ColorPainter(Color(drawable.color))
            else -> MutableDrawablePainter(drawable.mutate(), 1)
        }
    }

    val imageBitmap = drawable.toBitmap().asImageBitmap()
    // Blur plugins run on every composition and wrap the painter in list order.
    imagePlugins.filterIsInstance<BlurTransformationPlugin>().forEach { plugin ->
        imagePainter = plugin.compose(imageBitmap, imagePainter)
    }

    return imagePainter
}

