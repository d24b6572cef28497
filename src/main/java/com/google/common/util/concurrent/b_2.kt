package com.google.common.util.concurrent

import android.app.ActivityOptions
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.camera.camera2.internal.v_2
import androidx.compose.material.A_2
import androidx.compose.material.C_2
import androidx.compose.material.Y_2
import androidx.lifecycle.A0
import androidx.lifecycle.D_2
import androidx.lifecycle.L_2
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.Z_2

import annotations.AnnotationSet
import annotations.CombinedAnnotations

import border.BorderModifiers

import browser.TabIntentBuilder

import clip.ClipModifiers

import codeless.CodelessBinding
import codeless.ParameterElement
import codeless.PathElement

import collect.CollectRestart

import colorutil.ColorAlpha

import com.facebook.appevents.codeless.internal.EventBinding.ActionType
import com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
import com.google.android.gms.internal.measurement.s1_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import coroutinecontext.EmptyContext

import coroutines.CoroutineCalls
import coroutines.Task

import display.Dimens

import extensions.CollectEffect
import extensions.HolderClickListener
import extensions.RepeatOnLifecycleBlock
import extensions.ResultListener

import flow.ValueFlow

import geometry.BoundsRect

import graphics.ColorValues
import graphics.RectShapes
import graphics.SolidBrush

import hashing.HashMath

import icons.TintedIconRestart

import imageloader.ExecuteBlock

import imaging.LoaderProvider

import layout.BoxPolicies

import lifecycleowner.LifecycleLocals

import listutil.ListCopies

import logging.LogTrees

import metadata.NameTable

import painter.PainterResources

import preferences.UnitPreferences

import progress.SpinnerDrawable

import qualifier.ScopeQualifier

import recycler.ItemHolder

import reflection.ClassRef

import render.RenderTarget

import request.LoadRequestBuilder

import runtime.ComposerConstants
import runtime.CompositionComposer
import runtime.EffectHelpers
import runtime.GroupComposer
import runtime.GroupWriter
import runtime.NodeApplier

import saveable.DefaultSavers
import saveable.HolderUpdate
import saveable.RegistryLocals
import saveable.SavedValueHolder
import saveable.StateRegistry
import saveable.StateSaver

import shapes.ShapeDefaults

import app.model2.Show

import theme.ThemeColors

import transform.ImageEffect

import transformation.ImageTransformation

import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier

import vector.CloseNode
import vector.LineToNode
import vector.MoveToNode
import vector.PathDefaults
import vector.RelativeLineToNode
import vector.VectorIcon
import vector.VectorIconBuilder

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.CoroutineStart

import org.json.JSONException
import org.json.JSONObject

abstract class b_2 : com.google.common.hash.d_2 {
    constructor()

    constructor(marker: Int)

    abstract fun v(): RenderTarget?

    fun y(): Boolean = v() != null

    companion object {
        // Moves the writer up until the index lies inside the current parent group.
        @JvmStatic
        fun B(writer: GroupWriter, applier: NodeApplier, index: Int) {
            val target = index
            // Loops while the index is outside (parent, currentGroupEnd); the second clause stops
            // the loop once the writer is back at the root with index 0, where no enclosing group
            // remains to leave.
            while ((target <= writer.parent || target >= writer.currentGroupEnd) && (writer.parent != 0 || target != 0)) {
                writer.skipToGroupEnd()
                // A group that is a node also moved the applier down, so the applier must step up
                // before the group is closed or the two would go out of step.
                if (writer.isNode(writer.parent)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        @JvmStatic
        fun C(context: Context): SpinnerDrawable {
            val sizePx = Dimens.dpToPx(24)
            val border = Dimens.dpToPx(4)
            val colors = intArrayOf(ThemeColors.accentColor())
            val d = SpinnerDrawable(context)
            val ring = d.ring
            ring.centerRadius = sizePx.toFloat()
            d.invalidateSelf()
            ring.strokeWidth = border.toFloat()
            ring.paint.setStrokeWidth(border.toFloat())
            d.invalidateSelf()
            // The colors are copied so later changes to the local array cannot reach the ring.
            ring.colors = Arrays.copyOf(colors, colors.size)
            ring.setColorIndex(0)
            ring.setColorIndex(0)
            d.invalidateSelf()
            d.start()
            return d
        }

        // Remembers a value that survives state saving, keyed by the composition position.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun D(
            inputs: Array<Any?>, saverArg: StateSaver?, init: () -> Any?, composerArg: CompositionComposer, changed: Int, defaultMask: Int
        ): Any? {
            // Bit 2 of the default mask means the caller passed no saver, so the automatic saver
            // is used.
            val selectedSaver = if ((defaultMask and 2) != 0) DefaultSavers.auto else saverArg

            val composer = composerArg as GroupComposer
            val s = composer.compoundKeyHash
            // The compound key hash in base 36 is the key under which this value is saved and
            // restored in the registry.
            val str = s.toString(36)
            val saver = selectedSaver as StateSaver
            val parent = composer.consume(RegistryLocals.localRegistry) as StateRegistry?

            var remembered = composer.rememberedValue()
            // Only on first composition at this position: a value restored from the parent
            // registry wins over init(); a null restore falls back to init().
            if (remembered === ComposerConstants.empty) {
                val restored = parent?.consumeRestored(str)?.let { saver.restore(it) }
                val value = restored ?: init()

                val created = SavedValueHolder(saver, parent, str, value, inputs)
                composer.updateRememberedValue(created)
                remembered = created
            }
            val obj = remembered as SavedValueHolder

            // When the inputs differ from those stored with the holder, the saved value is
            // discarded and init() runs again; a stored null also triggers init().
            var t = if (Arrays.equals(inputs, obj.inputs)) obj.value else null
            if (t == null) {
                t = init()
            }

            var t2 = composer.rememberedValue()
            // The update holder is rebuilt whenever any captured part changes, so the side effect
            // always registers with the current saver, registry, key and value.
            if (
                composer.changedInstance(obj) or composer.changedInstance(saver) or composer.changedInstance(parent) or composer.changed(str) or composer.changedInstance(t) or composer.changedInstance(inputs) || t2 === ComposerConstants.empty
            ) {
                val savableHolder = HolderUpdate(obj, saver, parent, str, t, inputs)
                composer.updateRememberedValue(savableHolder)
                t2 = savableHolder
            }

            // The holder runs as a side effect after composition, so registry registration never
            // happens during composition itself.
            EffectHelpers.sideEffect(t2 as () -> Unit, composer)
            return t
        }

        @JvmStatic
        fun H(primaryColor: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            )
            // Pressed state uses the same color with alpha 130 of 255, about 51% opaque; every
            // other state uses the full color.
            val colors = intArrayOf(ColorAlpha.withAlpha(primaryColor, 130), primaryColor)
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun I(celsius: Double): Double {
            // Example: 100 °C gives 100 * 9 / 5 + 32 = 212 °F. The double arithmetic keeps
            // fractions, so 37.5 gives 99.5.
            return celsius * 9 / 5 + 32
        }

        @JvmStatic
        fun u(nameTable: NameTable, index: Int): kotlin.reflect.jvm.internal.impl.name.h_2 {
            return kotlin.reflect.jvm.internal.impl.name.h_2.d(nameTable.getString(index))
        }

        @JvmStatic
        fun s(nameTable: NameTable, index: Int): kotlin.reflect.jvm.internal.impl.name.b_2 {
            return kotlin.reflect.jvm.internal.impl.name.b_2.e(nameTable.getQualifiedClassName(index), nameTable.isLocalClassName(index))
        }

        @JvmStatic
        fun r(): VectorIcon {
            // The icon is built once and kept in f; later calls return the cached instance.
            val cache = f
            if (cache != null) return cache

            val builder = VectorIconBuilder(
                "Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
            )
            val fillType = PathDefaults.fillType
            val fill = SolidBrush(ColorValues.defaultFill)
            val list = ArrayList<Any>(32).apply {
                add(MoveToNode(10.0f, 6.0f))
                add(LineToNode(8.59f, 7.41f))
                add(LineToNode(13.17f, 12.0f))
                add(RelativeLineToNode(-4.58f, 4.59f))
                add(LineToNode(10.0f, 18.0f))
                add(RelativeLineToNode(6.0f, -6.0f))
                add(CloseNode.instance)
            }
            VectorIconBuilder.addPath(builder, list, fill)
            val built = builder.build()
            f = built
            return built
        }

        @JvmStatic
        fun q(o: Any?): String {
            // Names the offending value in the message so the type that could not be put into the
            // Bundle can be identified.
            return "$o cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun t(`object`: JSONObject): CodelessBinding {
            val eventName = `object`.getString("event_name")
            // Upper-casing with Locale.ENGLISH keeps valueOf stable under locales such as Turkish,
            // where "i" would not map to "I"; an unknown name makes valueOf throw
            // IllegalArgumentException.
            val mthd = `object`.getString("method").uppercase(Locale.ENGLISH)
            val method = MappingMethod.valueOf(mthd)
            val type = `object`.getString("event_type").uppercase(Locale.ENGLISH)
            val eventType = ActionType.valueOf(type)
            val appVersion = `object`.getString("app_version")
            val jsonArray = `object`.getJSONArray("path")
            val path = ArrayList<PathElement>().apply {
                for (i in 0 until jsonArray.length()) {
                    val jsonPath = jsonArray.getJSONObject(i)
                    add(PathElement(jsonPath))
                }
            }
            // A missing path_type falls back to "absolute"; a missing parameters array gives an
            // empty list rather than an error.
            val pathType = `object`.optString("path_type", "absolute")
            val parameters = `object`.optJSONArray("parameters")
            val parameterComparisons = ArrayList<ParameterElement>().apply {
                if (parameters != null) {
                    for (i in 0 until parameters.length()) {
                        val jsonParameter = parameters.getJSONObject(i)
                        add(ParameterElement(jsonParameter))
                    }
                }
            }
            val componentId = `object`.optString("component_id")
            val activityName = `object`.optString("activity_name")
            return CodelessBinding(eventName, method, eventType, appVersion, path, parameterComparisons, componentId, pathType, activityName)
        }

        // Opens the URL in a custom tab tinted with the theme color.
        @JvmStatic
        fun A(context: Context, url: String) {
            if (URLUtil.isValidUrl(url)) {
                // Forcing the alpha byte to 0xff makes the toolbar color fully opaque whatever
                // alpha the theme color had.
                val colorInt = ThemeColors.accentColor() or 0xff000000.toInt()
                val alphaColor = ActivityOptions.makeCustomAnimation(
                    context, R.anim.activity_bounce_enter, R.anim.activity_bounce_exit
                )
                val popEnter = ActivityOptions.makeCustomAnimation(
                    context, R.anim.activity_bounce_pop_enter, R.anim.activity_bounce_pop_exit
                )

                val builder = TabIntentBuilder()
                val bundleIdx = Bundle()
                // The toolbar color is passed as the custom tabs extra inside the color scheme
                // bundle.
                bundleIdx.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt)
                builder.colorSchemeBundle = bundleIdx
                builder.startAnimationOptions = alphaColor

                val exitAnimBundle = popEnter.toBundle()
                (builder.intent as Intent).putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimBundle)

                val customTabsIntent = builder.build()
                // If no app can handle the intent, a toast is shown instead of letting
                // ActivityNotFoundException propagate.
                try {
                    val uri = Uri.parse(url)
                    val intent = customTabsIntent.intent as Intent
                    intent.data = uri
                    context.startActivity(intent, customTabsIntent.startAnimationBundle as Bundle?)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.error_url_no_app_found), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, context.getString(R.string.error_url_invalid), Toast.LENGTH_SHORT).show()
            }
        }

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

        @JvmStatic
        fun e(context: Context, show: Show): Int {
            val colorInt = g(show.colorHex)
            return colorInt ?: context.getColor(R.color.defaultShowBackground)
        }

        @JvmStatic
        fun g(str: String?): Int? {
            return try {
                // Null or empty input yields null without calling parseColor; a malformed hex
                // string also yields null through the catch.
                if (str.isNullOrEmpty()) return null
                // The stored hex has no leading '#', so it is added here; parseColor accepts
                // RRGGBB or AARRGGBB.
                Color.parseColor("#$str")
            } catch (e: Exception) {
                LogTrees.treeCount
                null
            }
        }

        // Picks white or black text depending on the brightness of the show color.
        @JvmStatic
        fun h(button: AppCompatButton, show: Show) {
            val defaultColor = e(button.context, show)
            val backgroundColor = defaultColor

            val stateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(
                    button.context.getColor(R.color.buttonBasicDisabledBackground),
                    backgroundColor
                )
            )
            button.backgroundTintList = stateList

            // Weighted luminance from 0 to 1 using 0.299/0.587/0.114. Example: pure yellow
            // (255,255,0) gives 0.886, so the text is black; pure blue gives 0.114, so the text is
            // white.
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

        @JvmStatic
        fun G(bitmap: Bitmap): Bitmap {
            val size = 1024
            // The larger scale makes the image cover the whole 1024 square. Example: 2048x1024
            // gives scale 1.0, drawn 2048 wide at left -512, so the sides are cropped and centred.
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
            // The source is copied to ARGB_8888 first so bitmaps in other configs, such as
            // hardware ones, can be drawn onto a software canvas.
            canvas.drawBitmap(bitmap.copy(config, false), null, targetRect, null)
            return output
        }

        @JvmStatic
        fun j(s: String): String {
            val locale = Locale.ROOT
            // An empty string is returned as is; only the first character changes and the rest
            // stays untouched.
            return if (s.isEmpty()) s else buildString {
                val first = s[0]
                val firstStr = if (first.isLowerCase()) {
                    val up = first.toString().uppercase(locale)
                    // Some characters upper-case to several characters; apart from U+0149, only
                    // the first is kept upper-case and the rest are lowered.
                    if (up.length > 1) {
                        if (first != '\u0149') up[0] + up.substring(1).lowercase(locale) else up
                    } else if (up == first.toString().uppercase(locale)) {
                        // When the upper-case form is a single character, the titlecase form is
                        // used, which differs for digraphs such as 'ǆ'.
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
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun l(
            flow: ValueFlow,
            keys: Array<Any?>,
            lifecycle: D_2?,
            minActiveState: State?,
            collector: (Any?, Any?, Any?) -> Any?,
            composerArg: CompositionComposer,
            changed: Int
        ) {
            val composer = composerArg as GroupComposer
            composer.startRestartGroup(1357829743)

            val flags = changed or (if (composer.changedInstance(flow)) 4 else 2) or 0xc80 or
                    (if (composer.changedInstance(collector)) 16384 else 8192)
            composer.startMovableGroup(-795671744, keys.size)
            var dirty = flags or (if (composer.changedInt(keys.size)) 32 else 0)
            for (k in keys) {
                dirty = dirty or (if (composer.changedInstance(k)) 32 else 0)
            }
            composer.end(false)

            val currentLifecycle: D_2?
            val currentState: State?
            if (((if ((dirty and 0x70) == 0) dirty or 0x10 else dirty) and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentLifecycle = lifecycle
                currentState = minActiveState
            } else {
                composer.startDefaults()
                val resolvedState: State?
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentLifecycle = lifecycle
                    resolvedState = minActiveState
                } else {
                    currentLifecycle = (composer.consume(LifecycleLocals.localOwner) as L_2).getLifecycle()
                    resolvedState = State.STARTED
                }
                composer.endDefaults()

                // The collector is read through updated state, so a new lambda does not restart
                // collection; only flow, lifecycle, state or keys do.
                val updatedCollectorState = EffectHelpers.rememberUpdatedState(collector, composer)

                // Every key feeds the launched effect, so any change cancels and relaunches the
                // collection.
                val finalKeysArray = arrayOf<Any?>(flow, currentLifecycle, resolvedState, *keys)

                composer.startReplaceGroup(-1224400529)
                val isChanged = composer.changedInstance(currentLifecycle) or
                        composer.changedInstance(flow) or
                        composer.changed(updatedCollectorState)
                var newWrapper = composer.rememberedValue()
                if (isChanged || newWrapper === ComposerConstants.empty) {
                    val launch = CollectEffect(currentLifecycle, resolvedState, flow, updatedCollectorState, null)
                    composer.updateRememberedValue(launch)
                    newWrapper = launch
                }
                currentState = resolvedState
                composer.end(false)
                EffectHelpers.launchedEffect(finalKeysArray, newWrapper as (Any?, Any?) -> Any?, composer)
            }
            val scopeUpdater = composer.endRestartGroup()
            if (scopeUpdater != null) {
                scopeUpdater.updateBlock = CollectRestart(flow, keys, currentLifecycle, currentState, collector, changed, 2)
            }
        }

        @JvmStatic
        fun m(first: AnnotationSet, second: AnnotationSet): AnnotationSet {
            // An empty set on either side returns the other one unchanged, avoiding a needless
            // wrapper.
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return CombinedAnnotations(arrayOf(first, second))
        }

        // Runs the image request and returns the value captured by the listener.
        @JvmStatic
        suspend fun n(source: String, application: Application, effect: ImageEffect): Any? {
            val result = kotlin.jvm.internal.y_2()
            val imageLoader = LoaderProvider(application, 27).create()
            val builder = LoadRequestBuilder(application)
            builder.allowHardware = true
            builder.allowConversionToBitmap = true
            builder.transformations = ListCopies.toImmutable(arrayOf<ImageTransformation>(effect).toList())
            builder.data = source
            builder.listener = ResultListener(result)
            builder.resetResolvedValues()
            val request = builder.build()
            CoroutineCalls.runScoped(ExecuteBlock(null, imageLoader, request))
            // Holds whatever the listener stored; it stays null if the request finished without
            // the listener setting it.
            return result.a
        }

        @JvmStatic
        fun F(holder: ItemHolder, onClick: (Any?) -> Unit) {
            holder.itemView.setOnClickListener(HolderClickListener(holder, onClick, 1))
        }

        @JvmStatic
        fun E(holder: ItemHolder, view: View, onClick: (Any?) -> Unit) {
            view.setOnClickListener(HolderClickListener(holder, onClick, 0))
        }

        @JvmStatic
        fun i(liveData: Z_2, items: List<Any?>) {
            @Suppress("UNCHECKED_CAST")
            val current = (liveData.d() as List<Any?>?) ?: emptyList<Any?>()
            val combined = current.toMutableList<Any?>()
            combined.addAll(items)
            liveData.k(combined)
        }

        @JvmStatic
        fun k(liveData: Z_2) {
            liveData.k(emptyList<Any?>())
        }

        // Circular bordered icon drawn on a background color.
        @JvmStatic
        fun a(modifier: UiModifier?, iconRes: Int, backgroundColor: Long, composerArg: CompositionComposer, changed: Int) {
            val composer = composerArg as GroupComposer
            composer.startRestartGroup(1303635565)

            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(iconRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(backgroundColor)) 256 else 128)
            }

            // When all three parameters are unchanged and the composer may skip, the whole body is
            // skipped.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val borderWidth = 1.5.toFloat()
                val colorsLocal = C_2.a
                val color = (composer.consume(colorsLocal) as A_2).b()
                val shape = ShapeDefaults.circle

                val rootSurface = androidx.compose.foundation.a_2.b(
                    ClipModifiers.clip(BorderModifiers.border(modifier, borderWidth, color, shape), shape),
                    backgroundColor,
                    RectShapes.rectangle
                )

                val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, false)

                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, rootSurface)

                val factory = androidx.compose.ui.node.i_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                EffectHelpers.setNodeValue(composer, measurePolicy, androidx.compose.ui.node.i_2.g)
                EffectHelpers.setNodeValue(composer, localMap, androidx.compose.ui.node.i_2.f)

                val setCompoundKey = androidx.compose.ui.node.i_2.j
                // The compound key is written on insertion or whenever the remembered key differs,
                // so state keyed to the node stays correct.
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    v_2.x(compoundKey, composer, compoundKey, setCompoundKey)
                }
                EffectHelpers.setNodeValue(composer, nodeModifier, androidx.compose.ui.node.i_2.d)

                val spacerSize = androidx.compose.foundation.layout.a_2.g(ModifierRoot.instance, 4f)
                Y_2.a(
                    PainterResources.painterResource(iconRes, (dirty shr 3) and 0xe, composer),
                    null,
                    spacerSize,
                    (composer.consume(colorsLocal) as A_2).g(),
                    composer,
                    432,
                    0
                )

                composer.end(true)
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TintedIconRestart(modifier, iconRes, backgroundColor, changed)
            }
        }

        @JvmStatic
        fun b(position: Long, size: Long): BoundsRect {
            // The high 32 bits hold x and the low 32 bits hold y as raw float bits; the right and
            // bottom edges are position plus size.
            val hostX = Float.fromBits((position shr 32).toInt())
            val hostY = Float.fromBits(position.and(-1L).toInt())
            val targetX = hostX + Float.fromBits((size shr 32).toInt())
            val targetY = hostY + Float.fromBits(size.and(-1L).toInt())
            return BoundsRect(hostX, hostY, targetX, targetY)
        }

        @JvmStatic
        fun p(
            d: Double,
            context: Context,
            withUnit: Boolean,
            decimals: Int,
            defaultMask: Int
        ): String {
            var resolvedPrecision = decimals
            // Bit 4 of the default mask means decimals was not given, so one decimal place is
            // used.
            if ((defaultMask and 4) != 0) resolvedPrecision = 1

            val preferences = UnitPreferences.sharedPreferences
            val unit = UnitPreferences.distanceUnit()

            // Example: precision 2 gives "0.##", so 1.005 km prints "1" and 1.256 prints "1.26"
            // with HALF_UP; precision 0 or less prints whole numbers.
            val pattern = if (resolvedPrecision <= 0) "0" else {
                "0." + String(CharArray(resolvedPrecision) { '#' })
            }
            val decimalFormat = DecimalFormat(pattern)
            decimalFormat.roundingMode = RoundingMode.HALF_UP

            // The raw distance is divided by the unit's length, so it must be in the base unit
            // that unit.length is measured against.
            val calculatedValue = d / unit.length
            val formattedNumber = decimalFormat.format(calculatedValue)

            return if (withUnit) {
                String.format("%s %s", formattedNumber, context.getString(unit.unitResId))
            } else {
                formattedNumber
            }
        }

        @JvmStatic
        fun c(hash: Int, value: Long): Int {
            return HashMath.mix(hash, 31, value)
        }

        @JvmStatic
        fun w(
            fragment: androidx.fragment.app.H_2,
            qualifier: ScopeQualifier?,
            clazz: ClassRef,
            owner: () -> Any?,
            parameters: (() -> Any?)?
        ): A0 {
            val viewModelStoreOwner = com.google.common.reflect.d_2.l(fragment)
            return s1_2.A(viewModelStoreOwner, qualifier, owner, clazz, parameters)
        }

        @JvmStatic
        fun x(wrapper: ContextWrapper): Boolean {
            // Only the night bits of uiMode are compared; an undefined night mode counts as not
            // night.
            val mask = wrapper.resources.configuration.uiMode.and(android.content.res.Configuration.UI_MODE_NIGHT_MASK)
            return mask == android.content.res.Configuration.UI_MODE_NIGHT_YES
        }

        @JvmStatic
        fun z(owner: L_2, state: State, block: (Any?, Any?) -> Any?): Task {
            // Launched in the owner's lifecycle scope, so the job is cancelled when the owner is
            // destroyed.
            return CoroutineCalls.launchJob(
                androidx.lifecycle.t0_2.k(owner),
                EmptyContext.instance,
                CoroutineStart.DEFAULT,
                RepeatOnLifecycleBlock(owner, state, block, null)
            )
        }

        const val a_3 = 0
        const val b = 0
        const val c = 0
        const val d = 0
        const val e = 0

        // Cached chevron icon built by r().
        @JvmField
        var f: VectorIcon? = null
    }
}
