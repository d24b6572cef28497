/*
 * Gathers static helpers in the companion of an abstract class whose subclasses supply one
 * nullable value. Some helpers style views from the active event's accent color or a show's color
 * string. Others wire RecyclerView clicks, LiveData lists, lifecycle-bound coroutines and Compose
 * state, and a few forward to Kotlin reflection, Koin, JSON event bindings and image loading. The
 * only mutable state is the chevron icon cached in f, which r fills on its first call. Most
 * helpers stand alone, but h relies on e, which relies on g, and F and E both send clicks through
 * clickAt.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.common.util.concurrent

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import app.model2.Show

import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.Transformation

import com.facebook.appevents.codeless.internal.EventBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import event.ActiveEventHolder

import java.util.Locale

import kotlin.math.max
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Subclasses supply v, and y only reports whether that value is non-null, so v is evaluated again
 * on every y call.
 */
abstract class b_2 {
    constructor()

    constructor(marker: Int)

    abstract fun v(): Any?

    fun y(): Boolean = v() != null

    companion object {
        /**
         * Builds a spinner sized from the system display density rather than from the context's
         * resources, and tints it with the event accent color. For density 2.0 the center radius
         * is 48 px and the stroke is 8 px, with toInt dropping any fractional pixels.
         */
        @JvmStatic
        fun C(context: Context): CircularProgressDrawable {
            val density = Resources.getSystem().displayMetrics.density
            val sizePx = (24 * density).toInt()
            val border = (4 * density).toInt()
            val colors = intArrayOf(ActiveEventHolder.accentColor())
            val d = CircularProgressDrawable(context)
            d.centerRadius = sizePx.toFloat()
            d.strokeWidth = border.toFloat()
            d.setColorSchemeColors(*colors)
            // start() is called here, so callers receive a drawable that is already animating.
            d.start()
            return d
        }

        // Remembers a value that survives state saving, keyed by the composition position.
        @Composable
        @JvmStatic
        fun D(inputs: Array<Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any {
            // No saver given means the automatic saver is used.
            val selectedSaver = saver ?: autoSaver()
            // The inputs are spread as keys, so changing any of them discards the saved value and
            // runs init again.
            return rememberSaveable(*inputs, saver = selectedSaver, init = init)
        }

        /**
         * The pressed state gets the color with alpha 130 of 255, about half opaque, and the
         * not-pressed state gets the color unchanged.
         */
        @JvmStatic
        fun H(primaryColor: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            )
            val colors = intArrayOf(ColorUtils.setAlphaComponent(primaryColor, 130), primaryColor)
            return ColorStateList(states, colors)
        }

        /**
         * Converts Celsius to Fahrenheit: 100 gives 212, 0 gives 32 and -40 gives -40.
         */
        @JvmStatic
        fun I(celsius: Double): Double {
            return celsius * 9 / 5 + 32
        }

        /**
         * Delegates to the reflection library's lookup of a Name at the given index of the name
         * table.
         */
        @JvmStatic
        fun u(nameTable: NameResolver, index: Int): Name {
            return NameResolverUtilKt.getName(nameTable, index)
        }

        /**
         * Same lookup as u, but it resolves a ClassId at the index instead of a Name.
         */
        @JvmStatic
        fun s(nameTable: NameResolver, index: Int): ClassId {
            return NameResolverUtilKt.getClassId(nameTable, index)
        }

        /**
         * Returns the icon cached in f, so only the first call stores the chevron and later calls
         * return that same instance.
         */
        @JvmStatic
        fun r(): ImageVector {
            val cache = f
            if (cache != null) return cache
            val built = Icons.Filled.ChevronRight
            f = built
            return built
        }

        /**
         * Builds the error text for a value that the default saveable registry cannot store; the
         * value appears through its toString.
         */
        @JvmStatic
        fun q(o: Any?): String {
            return "$o cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * Parses an event binding from JSON through the library factory, and malformed input
         * surfaces as JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun t(`object`: JSONObject): EventBinding {
            return EventBinding.getInstanceFromJson(`object`)
        }

        // Opens the URL in a custom tab tinted with the theme color.
        @JvmStatic
        fun A(context: Context, url: String) {
            // An invalid URL never reaches the intent and only produces a toast.
            if (URLUtil.isValidUrl(url)) {
                // OR-ing in the alpha mask makes the toolbar fully opaque, so an accent color with
                // alpha 0x40 still renders solid.
                val colorInt = ActiveEventHolder.accentColor() or 0xff000000.toInt()
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(colorInt)
                builder.setStartAnimations(context, R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                builder.setExitAnimations(context, R.anim.activity_bounce_pop_enter, R.anim.activity_bounce_pop_exit)
                val customTabsIntent = builder.build()
                // launchUrl throws ActivityNotFoundException when no app can open the URL, and
                // that case becomes a toast instead of a crash.
                try {
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.error_url_no_app_found), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, context.getString(R.string.error_url_invalid), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Searches only the children of view, in child order, and returns the first child whose
         * subtree holds the id. The view itself is never checked, and a view that is not a
         * ViewGroup always yields null.
         */
        @JvmStatic
        fun o(id: Int, view: View): View? {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    val result = child.findViewById<View>(id)
                    if (result != null) return result
                }
            }
            return null
        }

        /**
         * Uses the show's chat message background color when it parses, and otherwise the default
         * show background resource.
         */
        @JvmStatic
        fun e(context: Context, show: Show): Int {
            val colorInt = g(show.chatMessageBackgroundColor)
            return colorInt ?: context.getColor(R.color.defaultShowBackground)
        }

        /**
         * A hash is prepended, so the input must be hex digits without one; for example ff0000
         * parses to opaque red. Null, empty or unparsable input returns null instead of throwing.
         */
        @JvmStatic
        fun g(str: String?): Int? {
            return try {
                if (str.isNullOrEmpty()) return null
                Color.parseColor("#$str")
            } catch (e: Exception) {
                null
            }
        }

        // Picks white or black text depending on the brightness of the show color.
        @JvmStatic
        fun h(button: AppCompatButton, show: Show) {
            val defaultColor = e(button.context, show)
            val backgroundColor = defaultColor

            // The empty state set comes last, so it matches every enabled state after the
            // not-enabled entry has been checked.
            val stateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(
                    button.context.getColor(R.color.buttonBasicDisabledBackground),
                    backgroundColor
                )
            )
            button.backgroundTintList = stateList

            // Gives a weighted luminance in 0..1. Gray 128,128,128 yields 128/255, about 0.502, so
            // the text turns black; gray 127 yields about 0.498 and white text.
            val backgroundLuminance = (Color.red(backgroundColor) * 0.299 +
                    Color.green(backgroundColor) * 0.587 +
                    Color.blue(backgroundColor) * 0.114) / 255
            val contrastTextColor = if (backgroundLuminance > 0.5) Color.BLACK else Color.WHITE

            val textStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(
                    button.context.getColor(R.color.buttonDisabledTextColor),
                    contrastTextColor
                )
            )
            button.setTextColor(textStateList)
        }

        /**
         * Scales the bitmap to cover a 1024 by 1024 square and centers it, so any overflow is
         * cropped. For a 2048 by 1024 source the scale is max(0.5, 1.0) = 1, and the image is
         * drawn from x = -512, losing 512 px on each side.
         */
        @JvmStatic
        fun G(bitmap: Bitmap): Bitmap {
            val size = 1024
            val scale = max(
                size.toFloat() / bitmap.width,
                size.toFloat() / bitmap.height
            )
            val newWidth = bitmap.width * scale
            val newHeight = bitmap.height * scale
            val left = (size - newWidth) / 2f
            val top = (size - newHeight) / 2f
            val targetRect = RectF(left, top, left + newWidth, top + newHeight)

            val config = Bitmap.Config.ARGB_8888
            val output = Bitmap.createBitmap(size, size, config)
            val canvas = Canvas(output)
            // The source is first copied to ARGB_8888, and that copy is then drawn scaled into
            // targetRect.
            canvas.drawBitmap(bitmap.copy(config, false), null, targetRect, null)
            return output
        }

        /**
         * Changes only the first character using root-locale case rules and appends the remaining
         * characters unchanged. An empty string is returned as is, and a first character that is
         * not lowercase is kept.
         */
        @JvmStatic
        fun j(s: String): String {
            val locale = Locale.ROOT
            return if (s.isEmpty()) s else buildString {
                val first = s[0]
                val firstStr = if (first.isLowerCase()) {
                    val up = first.toString().uppercase(locale)
                    if (up.length > 1) {
                        if (first != '\u0149') up[0] + up.substring(1).lowercase(locale) else up
                    } else if (up == first.toString().uppercase(locale)) {
                        first.titlecaseChar().toString()
                    } else {
                        up
                    }
                } else {
                    first.toString()
                }
                append(firstStr)
                append(s.substring(1))
            }
        }

        // Collects the flow while the lifecycle is at least in the given state.
        @Composable
        @JvmStatic
        fun l(
            flow: Flow<Any?>,
            keys: Array<Any?>,
            lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
            minActiveState: State = State.STARTED,
            collector: suspend CoroutineScope.(Any?) -> Unit
        ) {
            // rememberUpdatedState lets the running effect call the newest collector, so a new
            // lambda alone does not restart collection.
            val currentCollector by rememberUpdatedState(collector)
            // The effect is cancelled and relaunched whenever flow, lifecycle, minActiveState or
            // any extra key changes.
            LaunchedEffect(flow, lifecycle, minActiveState, *keys) {
                // Collection is cancelled each time the lifecycle falls below minActiveState and
                // starts a fresh collect when the lifecycle reaches that state again.
                lifecycle.repeatOnLifecycle(minActiveState) {
                    flow.collect { currentCollector(this, it) }
                }
            }
        }

        /**
         * Merges two annotation sets. When either set is empty the other is returned directly, so
         * no composite wrapper is created.
         */
        @JvmStatic
        fun m(first: Annotations, second: Annotations): Annotations {
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return CompositeAnnotations(first, second)
        }

        // Runs the image request and returns the value captured by the listener.
        @JvmStatic
        suspend fun n(source: String, application: Application, effect: Transformation): Any? {
            // result stays null unless the onSuccess listener runs before execute returns.
            var result: Any? = null
            val imageLoader = ImageLoader.Builder(application).build()
            val request = ImageRequest.Builder(application)
                .allowHardware(true)
                .allowConversionToBitmap(true)
                .transformations(listOf(effect))
                .data(source)
                .listener(onSuccess = { _, success -> result = success.drawable.toBitmap() })
                .build()
            imageLoader.execute(request)
            return result
        }

        // Calls onClick with the holder's adapter position when the item view is clicked.
        @JvmStatic
        fun F(holder: RecyclerView.ViewHolder, onClick: (Int) -> Any?) {
            holder.itemView.setOnClickListener { clickAt(holder, onClick) }
        }

        // Calls onClick with the holder's adapter position when the given view is clicked.
        @JvmStatic
        fun E(holder: RecyclerView.ViewHolder, view: View, onClick: (Int) -> Any?) {
            view.setOnClickListener { clickAt(holder, onClick) }
        }

        /**
         * The position is read when the click happens, not when the listener is set, so items
         * moved after binding report their current index.
         */
        private fun clickAt(holder: RecyclerView.ViewHolder, onClick: (Int) -> Any?) {
            // A holder that is no longer bound has no position, so the click is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClick(position)
            }
        }

        /**
         * Appends by assigning a new list, which notifies observers with a fresh value, and a null
         * current value counts as empty. LiveData requires this value assignment to happen on the
         * main thread.
         */
        @JvmStatic
        fun <T> i(liveData: MutableLiveData<List<T>>, items: List<T>) {
            val current = liveData.value ?: emptyList()
            val combined = current.toMutableList()
            combined.addAll(items)
            liveData.value = combined
        }

        @JvmStatic
        fun <T> k(liveData: MutableLiveData<List<T>>) {
            // Clears the list by assigning an empty list rather than null, so observers receive an
            // empty, non-null list.
            liveData.value = emptyList()
        }

        // Circular bordered icon drawn on a background color.
        @Composable
        @JvmStatic
        fun a(modifier: Modifier, iconRes: Int, backgroundColor: Long) {
            val borderWidth = 1.5.dp
            val shape = CircleShape
            // The border is drawn over the full bounds before the clip, while the background is
            // clipped to the circle. backgroundColor is taken as the raw bits of a Compose Color
            // through toULong, so it must already use that packed format.
            Box(
                modifier
                    .border(borderWidth, MaterialTheme.colors.background, shape)
                    .clip(shape)
                    .background(ComposeColor(backgroundColor.toULong()), RectangleShape)
            ) {
                // The icon has no content description, is tinted with the theme's onPrimary color
                // and sits 4 dp inside the circle.
                Icon(
                    painterResource(iconRes),
                    null,
                    Modifier.padding(4.dp),
                    MaterialTheme.colors.onPrimary
                )
            }
        }

        /**
         * Unpacks two packed float pairs, with the high 32 bits holding x and the low 32 bits
         * holding y as raw float bits. For example, position 0x3F800000_40000000 gives (1.0, 2.0),
         * and the size pair is added to that point to give the right and bottom edges.
         */
        @JvmStatic
        fun b(position: Long, size: Long): Rect {
            val hostX = Float.fromBits((position shr 32).toInt())
            // and(-1L) keeps every bit, and toInt then keeps only the low 32 bits.
            val hostY = Float.fromBits(position.and(-1L).toInt())
            val targetX = hostX + Float.fromBits((size shr 32).toInt())
            val targetY = hostY + Float.fromBits(size.and(-1L).toInt())
            return Rect(hostX, hostY, targetX, targetY)
        }

        /**
         * When the 4 bit of defaultMask is set, the precision becomes 1 regardless of decimals;
         * mask 5 forces 1, while mask 3 passes decimals unchanged to formatDistanceValue.
         */
        @JvmStatic
        fun p(
            d: Double,
            context: Context,
            withUnit: Boolean,
            decimals: Int,
            defaultMask: Int
        ): String {
            var resolvedPrecision = decimals
            if ((defaultMask and 4) != 0) resolvedPrecision = 1

            return d.formatDistanceValue(context, withUnit, resolvedPrecision)
        }

        /**
         * Folds a Long into a running hash with multiplier 31, and Long.hashCode mixes the high
         * and low halves. For example, c(1, 5) = 31 + 5 = 36.
         */
        @JvmStatic
        fun c(hash: Int, value: Long): Int {
            return hash * 31 + value.hashCode()
        }

        /**
         * Resolves a Koin view model in the store of whatever owner() returns, and that object
         * must be a ViewModelStoreOwner or the cast throws. Creation extras come from the owner's
         * default factory when it has one, or are empty otherwise, and the fragment's Koin scope
         * supplies dependencies.
         */
        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun <T : ViewModel> w(
            fragment: Fragment,
            qualifier: Qualifier?,
            clazz: KClass<T>,
            owner: () -> Any?,
            parameters: (() -> ParametersHolder)?
        ): T {
            val viewModelStoreOwner = owner() as ViewModelStoreOwner
            val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            return resolveViewModel(clazz, viewModelStoreOwner.viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
        }

        /**
         * Returns true only when the night bits equal night-yes, so both an undefined mode and an
         * explicit day mode give false.
         */
        @JvmStatic
        fun x(wrapper: ContextWrapper): Boolean {
            val mask = wrapper.resources.configuration.uiMode.and(android.content.res.Configuration.UI_MODE_NIGHT_MASK)
            return mask == android.content.res.Configuration.UI_MODE_NIGHT_YES
        }

        /**
         * Runs block each time the owner reaches state and cancels it when the owner falls below
         * that state. The returned Job ends once the lifecycle scope is cancelled on destroy.
         */
        @JvmStatic
        fun z(owner: LifecycleOwner, state: State, block: suspend CoroutineScope.() -> Unit): Job {
            return owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state, block)
            }
        }

        // Moves the writer up until the index lies inside the current parent group.
        @JvmStatic
        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun B(writer: SlotWriter, applier: Applier<*>, index: Int) {
            val target = index
            // The loop stops once index lies strictly between parent and currentGroupEnd, or at
            // the root when both parent and index are 0. Each pass closes one group, and when that
            // group is a node the applier also moves up, which keeps it aligned with the writer.
            while ((target <= writer.parent || target >= writer.currentGroupEnd) && (writer.parent != 0 || target != 0)) {
                // Skipping to the end first lets endGroup close the parent group without visiting
                // its remaining children.
                writer.skipToGroupEnd()
                if (writer.isNode(writer.parent)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        const val a_3 = 0
        const val b = 0
        const val c = 0
        const val d = 0
        const val e = 0

        // Cached chevron icon built by r().
        @JvmField
        var f: ImageVector? = null
    }
}
