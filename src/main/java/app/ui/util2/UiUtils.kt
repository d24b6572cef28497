/*
 * Top-level UI and runtime helpers that do not depend on each other, apart from readBytes, which
 * relies on copyTo. They turn HTML descriptions into trimmed spannable text, load chat message
 * images with Glide and rounded corners, clip Compose content through graphicsLayer, copy streams,
 * validate argument counts, search supertypes for a Java static scope, test motion event sources,
 * apply the system font weight adjustment and convert doubles to integer and 32-bit values.
 */
package app.ui.util2

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.model2.ChatMessage
import com.bumptech.glide.Glide
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.SettingsAPIFields
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding3.NotificationBinding
import app.model2.ImageKey
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformation
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import event.model.CornerType
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.util.CornerTransform
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@JvmField
var flag: Boolean = false

// Cleared once the hidden suppressLayout method turns out to be missing.
@JvmField
var tryHiddenSuppressLayout: Boolean = true

/**
 * All three constants are zero, so they compare equal and cannot be told apart at runtime.
 */
const val NONE = 0
const val DEFAULT = 0
const val INITIAL = 0

fun descriptionToText(description: String): SpannableStringBuilder {
    // The true argument makes both replacements ignore case; the extra break after each closing
    // paragraph adds a line gap between paragraphs.
    val markdown = description.replace("<h2>", "<h6>", true).replace("</h2>", "</h6>", true)
        .replace("</p>", "</p> <br />", true)
    val sb = SpannableStringBuilder(Html.fromHtml(markdown, 63))
    var contentString = sb.toString()
    var paragraphs = 0
    // Count trailing line breaks so they can be trimmed from the spanned text.
    while (contentString.isNotEmpty() && contentString.endsWith("\n")) {
        contentString = contentString.substring(0, (contentString.length - 1))
        paragraphs++
    }
    // For rendered text "Intro\n\n" the loop counts 2, so the last two characters are deleted from
    // the builder, which keeps its spans and returns "Intro".
    return sb.delete( sb.length - paragraphs, sb.length)
}

fun bindChatMessage(view: View, chatMessage: ChatMessage) {
    // The radius is resolved in pixels and applied to all corners after CenterCrop has filled the
    // image view.
    val strokeRadiusRadius = view.resources.getDimensionPixelSize(R.dimen.chat_message_button_corner_radius)
    Glide.with(view.context)
        .load(ImageKey("CHAT_MESSAGE", chatMessage.uuid))
        .transform(ImageTransformation(), CornerTransform(strokeRadiusRadius, CornerType.ALL))
        .signature(SignatureKey(chatMessage.lastModified))
        .into(NotificationBinding.bindChatMessageDetail(view).chatMessageDetailImage as ImageView)
}

fun Modifier.clip(shape: Shape): Modifier =
    this.graphicsLayer(shape = shape, clip = true)

/**
 * graphicsLayer defaults to RectangleShape, so this clips to the layer's own bounds.
 */
fun Modifier.clipToBounds(): Modifier =
    this.graphicsLayer(clip = true)

@Composable
fun callable(f: @Composable () -> Unit) {
    f()
}

fun InputStream.readBytes(): ByteArray {
    // available() is only an estimate, so it only sizes the initial buffer; the output still grows
    // while copying.
    val output = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    this.copyTo(output)
    return output.toByteArray()
}

@Throws(IOException::class)
fun InputStream.copyTo(out: OutputStream): Unit {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    // read returns -1 at end of stream, which ends the loop; neither stream is closed here.
    var bytes = this.read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytes = this.read(buffer)
    }
}

fun checkArgumentCount(operation: String, count: Int, arguments: List<*>) {
    if (arguments.size != count) {
        throw IllegalArgumentException("$operation operation requires $count parameters found ${arguments.size}")
    }
}

fun checkMinArgumentCount(operation: String, count: Int, arguments: List<*>) {
    if (arguments.size < count) {
        throw IllegalArgumentException(
            "$operation operation requires at least $count parameters found ${arguments.size}"
        )
    }
}

/**
 * Unlike the other two checks, this one accepts only an ArrayList.
 */
fun checkMaxArgumentCount(operation: String, count: Int, arguments: ArrayList<*>) {
    if (arguments.size > count) {
        throw IllegalArgumentException(
            "$operation operation requires at most $count parameters found ${arguments.size}"
        )
    }
}

/**
 * Returns null when no supertype other than Any is a class or enum class, for example when there
 * are only interfaces. If the first such class has some other kind of static scope, the search
 * recurses into that class's supertypes.
 */
fun ClassDescriptor.getParentJavaStaticClassScope(): LazyJavaStaticClassScope? {
    // First supertype that is a class or enum class, skipping Any.
    var superClass: ClassDescriptor? = null
    for (supertype in defaultType.constructor.supertypes) {
        if (KotlinBuiltIns.isAnyOrNullableAny(supertype)) {
            continue
        }
        val classifier = supertype.constructor.declarationDescriptor
        if (DescriptorUtils.isClass(classifier) || DescriptorUtils.isEnumClass(classifier)) {
            superClass = classifier as ClassDescriptor
            break
        }
    }
    if (superClass == null) {
        return null
    }
    val staticScope = superClass.staticScope as? LazyJavaStaticClassScope
    return staticScope ?: superClass.getParentJavaStaticClassScope()
}

/**
 * Every bit of source must be set: an event source of 0x1 fails a test for 0x3.
 */
fun isFromSource(event: MotionEvent, source: Int): Boolean {
    return (event.source and source) == source
}

fun getAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    // Returns null when the API level is below 31, when the adjustment is undefined
    // (Int.MAX_VALUE) or zero, or when there is no typeface, so the caller keeps its own typeface.
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        val weight = typeface.weight
        // A weight of 400 with an adjustment of 300 gives 700; sums outside 1..1000 are clamped.
        return Typeface.create(
            typeface,
            (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
            typeface.isItalic
        )
    }
    return null
}

fun toInteger(value: Double): Double {
    if (value.isNaN()) {
        return 0.0
    }
    // Truncates toward zero: -2.7 becomes -2.0. Infinities and both zeros are returned unchanged.
    if (!value.isInfinite() && value != 0.0 && value != -0.0) {
        return (if (value > 0.0) 1 else -1) * Math.floor(Math.abs(value))
    }
    return value
}

fun toInt32(value: Double): Int {
    if (!value.isNaN() && !value.isInfinite() && value != 0.0) {
        // Truncates, then takes the remainder modulo 2^32, and Long-to-Int wraps the result into
        // the signed range. 3e9 gives -1294967296 and -1.5 gives -1; NaN, infinities and zero give
        // 0.
        return ((if (value > 0.0) 1 else -1) * Math.floor(Math.abs(value)) % 4.294967296E09).toLong().toInt()
    }
    return 0
}

