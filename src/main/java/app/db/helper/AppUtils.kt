package app.db.helper

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.material.Z_2
import androidx.compose.material.w_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.t0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import bitmap.CenterCropping
import bitmap.CornerRounding
import border.StrokeSpec
import buttons.FlatButtonRestart
import buttons.PrimaryButtonRestart
import collection.NodeVector
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import common.ButtonComponent
import common.TypeRef
import composable.ComposableBlock
import composable.ComposableBlocks
import content.FlatButtonContent
import event.model.CornerType
import databinding.RecyclerBinding
import app.event.model.ReferenceKey
import di.DiQualifier
import dinames.DiClassNames
import event.ActiveEventHolder
import geometry.FloatRect
import graphics.ColorPalette
import graphics.ColorValue
import image.ImageLoadListener
import com.bumptech.glide.RequestManager
import layout.BoxPolicies
import layout.Padding
import media.MediaImage
import app.database.migrations.AppDatabaseMigration
import app.database.migrations.ChatDatabaseMigration
import platform.PlatformVersion
import ranges.ValueRange
import runtime.ComposerDefaults
import runtime.ComposerEngine
import runtime.ComposerHandle
import runtime.NodeUpdater
import runtime.UpdaterScope
import semantics.SemanticsConfig
import semantics.SemanticsEntry
import shape.CornerShapes
import share.ShareIntentBuilder
import signature.DateKey
import slider.SliderColorScheme
import slider.SliderDimens
import slider.SliderLayoutRestart
import slider.SliderMeasurePolicy
import slider.SliderRestart
import slider.SliderThumbSlot
import slider.SliderTrackSlot
import slider.ThumbOffset
import slider.ThumbRestart
import slider.TrackDrawer
import slider.TrackRestart
import sponsor.SponsorListViewHolder
import androidx.sqlite.db.SupportSQLiteDatabase
import state.DataState
import state.DataStateFinished
import state.DataStateIdle
import state.DataStateLive
import state.DataStateLoading
import support.DebugLog
import support.RoundedCornerTransformation
import transform.CombinedTransformation
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierNode
import ui.UiModifier
import uiplatform.CompositionLocals
import uiplatform.ViewConfigurationInfo
import uistate.UiState
import uistate.UiStateFinished
import uistate.UiStateIdle
import uistate.UiStateLive
import uistate.UiStateLoading
import unit.IntBounds
import androidx.compose.ui.unit.Density
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.NoSuchElementException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import android.view.LayoutInflater

object AppUtils {

    const val DEFAULT_FLAG_ZERO: Int = 0
    const val FLAG_ZERO_A: Int = 0
    const val FLAG_ZERO_B: Int = 0

    @JvmStatic
    fun shareDeepLink(activity: FragmentActivity, ref: ReferenceKey) {
        val baseUrl = activity.getString(R.string.deep_link_base_url)
        // The link is always https with the configured host, then the application id and entity
        // type as path segments.
        val uri = Uri.Builder().apply {
            scheme("https")
            authority(baseUrl)
            appendPath(applicationId)
            appendPath(ref.entityType)
            // The active event id is added only when the reference has a user id; the entity id is
            // always added under the reference's own column name.
            if (ref.userId != null) {
                appendQueryParameter("event_id", ActiveEventHolder.get().toString())
            }
            appendQueryParameter(ref.idColumn, ref.entityId.toString())
        }.build()

        val builder = ShareIntentBuilder(activity)
        val text: CharSequence = uri.toString()
        // The text extra and type are set on the builder's own intent before the chooser is made,
        // so the chooser wraps them.
        val intent = builder.intent as Intent
        intent.putExtra("android.intent.extra.TEXT", text)
        builder.chooserTitle = activity.getText(R.string.general_select_app)
        intent.type = "text/*"
        val shareIntent = builder.createChooserIntent()
        activity.startActivity(shareIntent)
    }

    // Each set bit in flags selects the default for one argument.
    @JvmStatic
    fun createStaticLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        maxLines: Int,
        lineSpacing: Float,
        ellipsize: TextUtils.TruncateAt?,
        alignment: Layout.Alignment?,
        flags: Int
    ): StaticLayout {
        var maxLines = maxLines
        // Bit 8 means no line limit, bit 0x80 zero extra spacing, bit 0x200 no ellipsis and bit
        // 0x800 normal alignment; for flags 0x808 the maxLines and alignment arguments are
        // ignored.
        if ((flags and 8) != 0) {
            maxLines = Int.MAX_VALUE
        }
        val length = text.length
        var lineSpacing = lineSpacing
        if ((flags and 0x80) != 0) {
            lineSpacing = 0.0F
        }
        var ellipsize = ellipsize
        if ((flags and 0x200) != 0) {
            ellipsize = null
        }
        var alignment = alignment
        if ((flags and 0x800) != 0) {
            alignment = Layout.Alignment.ALIGN_NORMAL
        }
        // With bit 0x800 clear, a null alignment throws at the non-null assertion.
        val layout = StaticLayout.Builder.obtain(text, 0, length, paint, width)
            .setAlignment(alignment!!)
            .setLineSpacing(lineSpacing, 1.0F)
            .setIncludePad(true)
            .setEllipsize(ellipsize)
            .setEllipsizedWidth(width)
            .setMaxLines(maxLines)
            .build()
        return layout
    }

    @JvmStatic
    fun DataState.toUiModel(): UiState = when (this) {
        is DataStateIdle -> UiStateIdle
        is DataStateLoading -> UiStateLoading
        is DataStateLive -> UiStateLive(
            entry,
            stats
        )

        is DataStateFinished -> UiStateFinished(
            entry,
            stats
        )
    }

    @JvmField
    val ENTRY_01: AppDatabaseMigration = AppDatabaseMigration(1, 2, 21)

    @JvmField
    val ENTRY_02: ChatDatabaseMigration = ChatDatabaseMigration(2, 3, 13)

    @JvmField
    val ENTRY_03: AppDatabaseMigration = AppDatabaseMigration(3, 4, 12)

    @JvmField
    val ENTRY_04: ChatDatabaseMigration = ChatDatabaseMigration(4, 5, 4)

    @JvmField
    val ENTRY_05: ChatDatabaseMigration = ChatDatabaseMigration(5, 6, 12)

    @JvmField
    val ENTRY_06: ChatDatabaseMigration = ChatDatabaseMigration(6, 7, 14)

    @JvmField
    val ENTRY_07: ChatDatabaseMigration = ChatDatabaseMigration(7, 8, 16)

    @JvmField
    val ENTRY_08: ChatDatabaseMigration = ChatDatabaseMigration(8, 9, 18)

    @JvmField
    val ENTRY_09: ChatDatabaseMigration = ChatDatabaseMigration(9, 10, 20)

    @JvmField
    val ENTRY_10: AppDatabaseMigration = AppDatabaseMigration(10, 11, 1)

    @JvmField
    val ENTRY_11: AppDatabaseMigration = AppDatabaseMigration(11, 12, 3)

    @JvmField
    val ENTRY_12: AppDatabaseMigration = AppDatabaseMigration(12, 13, 5)

    @JvmField
    val ENTRY_13: AppDatabaseMigration = AppDatabaseMigration(13, 14, 7)

    @JvmField
    val ENTRY_14: AppDatabaseMigration = AppDatabaseMigration(14, 15, 9)

    @JvmField
    val ENTRY_15: AppDatabaseMigration = AppDatabaseMigration(15, 16, 11)

    @JvmField
    val ENTRY_16: AppDatabaseMigration = AppDatabaseMigration(16, 17, 13)

    @JvmField
    val ENTRY_17: AppDatabaseMigration = AppDatabaseMigration(17, 18, 15)

    @JvmField
    val ENTRY_18: AppDatabaseMigration = AppDatabaseMigration(18, 19, 17)

    @JvmField
    val ENTRY_19: AppDatabaseMigration = AppDatabaseMigration(19, 20, 19)

    @JvmField
    val ENTRY_20: AppDatabaseMigration = AppDatabaseMigration(20, 21, 23)

    @JvmField
    val ENTRY_21: AppDatabaseMigration = AppDatabaseMigration(21, 22, 25)

    @JvmField
    val ENTRY_22: AppDatabaseMigration = AppDatabaseMigration(22, 23, 27)

    @JvmField
    val ENTRY_23: AppDatabaseMigration = AppDatabaseMigration(23, 24, 29)

    @JvmField
    val ENTRY_24: ChatDatabaseMigration = ChatDatabaseMigration(24, 25, 1)

    @JvmField
    val ENTRY_25: ChatDatabaseMigration = ChatDatabaseMigration(25, 26, 3)

    @JvmField
    val ENTRY_26: ChatDatabaseMigration = ChatDatabaseMigration(26, 27, 5)

    @JvmField
    val ENTRY_27: ChatDatabaseMigration = ChatDatabaseMigration(27, 28, 7)

    @JvmField
    val ENTRY_28: ChatDatabaseMigration = ChatDatabaseMigration(28, 29, 9)

    @JvmField
    val ENTRY_29: ChatDatabaseMigration = ChatDatabaseMigration(29, 30, 11)

    @JvmField
    val ENTRY_30: ChatDatabaseMigration = ChatDatabaseMigration(30, 31, 15)

    @JvmField
    val ENTRY_31: ChatDatabaseMigration = ChatDatabaseMigration(31, 32, 17)

    @JvmField
    val ENTRY_32: ChatDatabaseMigration = ChatDatabaseMigration(32, 33, 19)

    @JvmField
    val ENTRY_33: ChatDatabaseMigration = ChatDatabaseMigration(33, 34, 21)

    @JvmField
    val ENTRY_34: AppDatabaseMigration = AppDatabaseMigration(34, 35, 0)

    @JvmField
    val ENTRY_35: AppDatabaseMigration = AppDatabaseMigration(35, 36, 2)

    @JvmField
    val ENTRY_36: AppDatabaseMigration = AppDatabaseMigration(36, 37, 4)

    @JvmField
    val ENTRY_37: AppDatabaseMigration = AppDatabaseMigration(37, 38, 6)

    @JvmField
    val ENTRY_38: AppDatabaseMigration = AppDatabaseMigration(38, 39, 8)

    @JvmField
    val ENTRY_39: AppDatabaseMigration = AppDatabaseMigration(39, 40, 10)

    @JvmField
    val ENTRY_40: AppDatabaseMigration = AppDatabaseMigration(40, 41, 14)

    @JvmField
    val ENTRY_41: AppDatabaseMigration = AppDatabaseMigration(41, 42, 16)

    @JvmField
    val ENTRY_42: AppDatabaseMigration = AppDatabaseMigration(42, 43, 18)

    @JvmField
    val ENTRY_43: AppDatabaseMigration = AppDatabaseMigration(43, 44, 20)

    @JvmField
    val ENTRY_44: AppDatabaseMigration = AppDatabaseMigration(44, 45, 22)

    @JvmField
    val ENTRY_45: AppDatabaseMigration = AppDatabaseMigration(45, 46, 24)

    @JvmField
    val ENTRY_46: AppDatabaseMigration = AppDatabaseMigration(46, 47, 26)

    @JvmField
    val ENTRY_47: AppDatabaseMigration = AppDatabaseMigration(47, 48, 28)

    @JvmField
    val ENTRY_48: ChatDatabaseMigration = ChatDatabaseMigration(48, 49, 0)

    @JvmField
    val ENTRY_49: ChatDatabaseMigration = ChatDatabaseMigration(49, 50, 2)

    @JvmField
    val ENTRY_50: ChatDatabaseMigration = ChatDatabaseMigration(50, 51, 6)

    @JvmField
    val ENTRY_51: ChatDatabaseMigration = ChatDatabaseMigration(51, 52, 8)

    @JvmField
    val ENTRY_52: ChatDatabaseMigration = ChatDatabaseMigration(52, 53, 10)

    @JvmField
    var appContext: Context? = null

    @JvmField
    var isInstantApp: Boolean? = null

    @JvmField
    var logLevel: Int = Log.DEBUG

    lateinit var applicationId: String

    @JvmStatic
    @Synchronized
    fun Context.isInstantAppContext(): Boolean {
        // The cache is keyed by identity of the application context, so any context of the same
        // app reuses the stored answer.
        val c = this.applicationContext
        val appContext = appContext
        if (appContext != null) {
            val isInstantApp = isInstantApp
            if (isInstantApp != null && appContext === c) {
                return isInstantApp
            }
        }
        // The cached answer is cleared before recomputing, so a failure in the lookup below leaves
        // no stale value for another context.
        isInstantApp = null

        // From Android O the package manager answers directly; earlier, the presence of the
        // instant-apps runtime class on this context's class loader is taken as the answer.
        val isInstantApp3: Boolean? =
            if (PlatformVersion.isAtLeastO())
                c.packageManager.isInstantApp
            else {
                try {
                    classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }
        isInstantApp = isInstantApp3

        this@AppUtils.appContext = c
        // Null is only possible if the lookup yielded null, and then false is returned.
        return isInstantApp ?: false
    }

    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper() === Looper.myLooper()) { "Must be called from the main thread." }
    }

    @JvmStatic
    fun trimTagToLimit(tag: String): String {
        var tag = tag
        // On API 25 and below tags longer than 23 characters are cut to 23, the length
        // Log.isLoggable accepts there; from 26 on tags pass unchanged.
        if (Build.VERSION.SDK_INT <= 25 && tag.length > 23) {
            tag = tag.substring(startIndex = 0, endIndex = 23)
        }
        return tag
    }

    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean {
        // A message passes when the app-wide level allows it or the platform has that tag enabled;
        // with logLevel at DEBUG, debug and above always pass.
        return logLevel <= level || Log.isLoggable(tag, level)
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        val tag = trimTagToLimit(tag)
        if (isLoggable(Log.DEBUG, tag)) {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        val tag = trimTagToLimit(tag)
        if (isLoggable(Log.ERROR, tag)) {
            Log.e(tag, msg)
        }
    }

    @JvmStatic
    fun logError(tag: String, msg: String, th: Throwable?) {
        val tag = trimTagToLimit(tag)
        if (isLoggable(Log.ERROR, tag)) {
            Log.e(tag, msg, th)
        }
    }

    @JvmStatic
    fun logWarning(tag: String, msg: String) {
        val tag = trimTagToLimit(tag)
        if (isLoggable(Log.WARN, tag)) {
            Log.w(tag, msg)
        }
    }

    @JvmStatic
    fun logWarning(tag: String, msg: String, th: Throwable?) {
        val tag = trimTagToLimit(tag)
        if (isLoggable(Log.WARN, tag)) {
            Log.w(tag, msg, th)
        }
    }

    @JvmStatic
    fun isDebugTag(tag: String): Boolean {
        return isLoggable(Log.DEBUG, trimTagToLimit(tag))
    }

    @JvmStatic
    fun readRawResourceText(context: Context, resourceId: Int): String? {
        try {
            return context.resources.openRawResource(resourceId)
                .let { inputStream ->
                    BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8")), DEFAULT_BUFFER_SIZE)
                        .use { it.readText() }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun FloatRect.toIntRect(): IntBounds {
        // Each edge is rounded on its own, so 1.5 to 3.4 becomes 2 to 3 and the width can shift by
        // one.
        return IntBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
    }

    // Compiled composable: the dirty bits record which arguments changed since the last composition.
    @JvmStatic
    fun slider(
        modifier: UiModifier,
        value: Float,
        onValueChange: Function2<*, *, *>,
        enabled: Boolean,
        valueRange: ValueRange,
        valueOffset: Float,
        colors: SliderColorScheme,
        border: StrokeSpec?,
        showTicks: Boolean,
        thumb: ComposableBlock,
        composerHandle: ComposerHandle,
        changedFlags: Int
    ) {
        var enabled = enabled
        var showTicks = showTicks
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(-539047472)
        // Arguments not compared here are marked as fixed or static, so only value, range, colours
        // and border can stop the skip.
        val dirty = changedFlags or 6 or (if (composer.changedFloat(value)) 32 else 16) or 0xc00 or
            (if (composer.changed(valueRange)) 16384 else 8192) or 0x1b0000 or
            (if (composer.changed(colors)) 67108864 else 33554432) or
            (if (composer.changed(border)) 536870912 else 268435456)
        val currentModifier: UiModifier
        // The group is skipped only when every tracked argument is unchanged and the composer
        // allows skipping.
        if ((0x5b6db6db and dirty) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            composer.startDefaults()
            // After a forced recomposition with valid defaults the previous values stand;
            // otherwise defaults are reapplied and enabled and showTicks are set to true whatever
            // was passed.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                currentModifier = EmptyModifier
                enabled = true
                showTicks = true
            }
            composer.endDefaults()
            val interactiveSizeLocal = Z_2.a
            val interactiveModifier = currentModifier.then(MinimumInteractiveModifier.a)
            // The slot is sized to twice the thumb radius in both directions.
            val size = SliderDimens.thumbRadius * 2
            sliderLayout(
                androidx.compose.foundation.layout.c_2.g(interactiveModifier, size, size),
                ComposableBlocks.composableBlock(composer, 1016651647, SliderThumbSlot(438, 0, thumb)),
                ComposableBlocks.composableBlock(
                    composer,
                    179510050,
                    SliderTrackSlot(
                        onValueChange, dirty, valueRange, value, enabled, colors, valueOffset, thumb, showTicks,
                        border, 438
                    )
                ),
                composer,
                432
            )
        }
        // No restart scope means nothing reads state here, so no restart block is stored.
        val scope = composer.endRestartGroup() ?: return
        scope.block = SliderRestart(
            currentModifier, value, onValueChange, enabled, valueRange, valueOffset, colors, border, showTicks, thumb,
            changedFlags
        )
    }

    @JvmStatic
    fun createSemanticsNode(layoutNode: C_2, mergingEnabled: Boolean): SemanticsEntry {
        val first = layoutNode.D.f as ModifierNode
        var head: ModifierNode? = first
        val aggregate = first.aggregateChildKindSet and 8
        var found: ModifierNode? = null
        if (aggregate != 0) {
            // Walks the modifier chain, including delegated nodes, for the first semantics node.
            search@ while (head != null) {
                if ((head.kindSet and 8) != 0) {
                    var current: ModifierNode? = head
                    var stack: NodeVector? = null
                    while (current != null) {
                        if (current is t0_2) {
                            found = current
                            break@search
                        }
                        if ((current.kindSet and 8) != 0 && current is androidx.compose.ui.node.m_2) {
                            var delegate: ModifierNode? = current.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    // A single matching delegate is followed in place; a second
                                    // one pushes both onto a stack of 16 so all branches are
                                    // visited.
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = androidx.compose.ui.node.f_2.f(stack)
                    }
                }
                if ((head.aggregateChildKindSet and 8) == 0) {
                    break
                }
                head = head.child
            }
        }
        // The assertion throws when no semantics node exists, so callers must pass a node that has
        // one.
        val semanticsModifier = found!! as t0_2
        val node = (semanticsModifier as ModifierNode).node
        val config = layoutNode.x()
        // A node without its own configuration gets an empty one rather than null.
        val configuration = config ?: SemanticsConfig()
        return SemanticsEntry(node, mergingEnabled, layoutNode, configuration)
    }

    @JvmStatic
    fun sliderLayout(
        modifier: UiModifier,
        thumb: ComposableBlock,
        track: ComposableBlock,
        composerHandle: ComposerHandle,
        changedFlags: Int
    ) {
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(1485860759)
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
        if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(thumb) or composer.changed(track)
            var policy = composer.rememberedValue()
            // The measure policy is rebuilt only when a slot changed or nothing is remembered yet,
            // so it survives recompositions that touch only the modifier.
            if (invalid || policy === ComposerDefaults.empty) {
                policy = SliderMeasurePolicy(dirty, 0, thumb, track)
                composer.updateRememberedValue(policy)
            }
            composer.endGroup(false)
            androidx.compose.ui.layout.u.a(modifier, policy as Function2<*, *, *>, composer, dirty and 0xe, 0)
        }
        val scope = composer.endRestartGroup() ?: return
        scope.block = SliderLayoutRestart(modifier, thumb, track, changedFlags)
    }

    @JvmStatic
    fun sliderTrack(
        modifier: UiModifier,
        value: Float,
        ticks: List<*>,
        thumbRadius: Float,
        startValue: Float,
        trackHeight: Float,
        colors: SliderColorScheme,
        enabled: Boolean,
        borderColor: ColorValue?,
        borderWidth: Float,
        showTicks: Boolean,
        composerHandle: ComposerHandle,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(-1143348223)
        // Active and inactive colours are read for both track and ticks on every composition, so a
        // change in enabled recolours both parts.
        val activeTrackColor = colors.trackColor(enabled, true, composer).value as ColorValue
        val inactiveTrackColor = colors.trackColor(enabled, false, composer).value as ColorValue
        val inactiveTickColor = colors.tickColor(enabled, false, composer).value as ColorValue
        val activeTickColor = colors.tickColor(enabled, true, composer).value as ColorValue
        androidx.camera.core.c_2.a(
            modifier,
            TrackDrawer(
                startValue, value, inactiveTrackColor, trackHeight, activeTrackColor, showTicks, trackHeight / 2,
                borderColor, ticks, borderWidth, inactiveTickColor, activeTickColor, thumbRadius
            ),
            composer,
            changedFlags and 0xe
        )
        val scope = composer.endRestartGroup() ?: return
        scope.block = TrackRestart(
            modifier, value, ticks, thumbRadius, startValue, trackHeight, colors, enabled, borderColor, borderWidth,
            showTicks, changedFlags, defaultFlags
        )
    }

    @JvmStatic
    fun primaryButton(
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        padding: Padding,
        color: Long,
        content: ComposableBlock,
        composerHandle: ComposerHandle,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        var enabled = enabled
        var color = color
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(1698856643)
        // onClick is compared only when the caller left its two change bits at zero; otherwise the
        // caller's bits are trusted.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(onClick)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val modifierIsDefault = defaultFlags and 2
        var currentModifier: UiModifier
        if (modifierIsDefault != 0) {
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changedFlags and 0x30) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        } else {
            currentModifier = modifier
        }
        var dirty2 = dirty or 0x180
        val paddingIsDefault = defaultFlags and 8
        var currentPadding: Padding
        if (paddingIsDefault != 0) {
            // A default padding resets dirty2 from dirty, so the 0x180 bits for enabled come back
            // through 0xd80 rather than being kept separately.
            dirty2 = dirty or 0xd80
            currentPadding = padding
        } else if ((changedFlags and 0xc00) == 0) {
            currentPadding = padding
            dirty2 = dirty2 or (if (composer.changed(padding)) 2048 else 1024)
        } else {
            currentPadding = padding
        }
        if ((changedFlags and 0x6000) == 0) {
            // A defaulted colour is never compared, since the real colour is resolved from the
            // active event later.
            dirty2 = dirty2 or (if ((defaultFlags and 0x10) == 0 && composer.changedLong(color)) 16384 else 8192)
        }
        if ((0x30000 and changedFlags) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 131072 else 65536)
        }
        if ((0x12493 and dirty2) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // On a restart with valid defaults the colour bits are cleared because the stored
                // colour is reused unchanged.
                if ((defaultFlags and 0x10) != 0) {
                    dirty2 = dirty2 and 0xe000.inv()
                }
            } else {
                currentModifier = if (modifierIsDefault != 0) EmptyModifier else currentModifier
                if (paddingIsDefault != 0) {
                    // The default padding is 16 on every side.
                    val inset = 16f
                    currentPadding = Padding(inset, inset, inset, inset)
                }
                if ((defaultFlags and 0x10) != 0) {
                    color = ActiveEventHolder.primaryColor(composer)
                    dirty2 = dirty2 and 0xe000.inv()
                }
                enabled = true
            }
            composer.endDefaults()
            ButtonComponent.button(
                onClick,
                currentModifier,
                enabled,
                null,
                CornerShapes.rounded(12),
                w_2.a((dirty2 shr 12) and 0xe, 14, color, composer),
                currentPadding,
                content,
                composer,
                ((dirty2 shl 12) and 0x70000000) or ((dirty2 and 0x3fe) or ((dirty2 shl 15) and 0xe000000)),
                88
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PrimaryButtonRestart(
                onClick, currentModifier, enabled, currentPadding, color, content, changedFlags, defaultFlags
            )
        }
    }

    @JvmStatic
    fun flatButton(
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        padding: Padding,
        composerHandle: ComposerHandle,
        changedFlags: Int
    ) {
        var enabled = enabled
        val content = FlatButtonContent.content
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(-925081364)
        val dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(onClick)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        var dirty2 = (if ((changedFlags and 0x30) == 0) {
            dirty or (if (composer.changed(modifier)) 32 else 16)
        } else {
            dirty
        }) or 0xd80
        if ((changedFlags and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        val currentPadding: Padding
        if ((dirty2 and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentPadding = padding
        } else {
            // The padding is always 16 on every side here, so the padding argument only counts
            // when the group is skipped.
            val inset = 16f
            currentPadding = Padding(inset, inset, inset, inset)
            val shape = CornerShapes.rounded(12)
            val noElevation = 0f
            // Every elevation state is zero, so the flat button never casts a shadow.
            val elevation = w_2.b(noElevation, noElevation, noElevation, noElevation, noElevation, composer, 28086, 0)
            val buttonColors = w_2.a(6, 14, ColorPalette.transparent, composer)
            val shiftedFlags = dirty2 shl 15
            ButtonComponent.button(
                onClick,
                modifier,
                true,
                elevation,
                shape,
                buttonColors,
                currentPadding,
                content,
                composer,
                (dirty2 and 0x3fe) or (0xe000000 and shiftedFlags) or (shiftedFlags and 0x70000000),
                72
            )
            // The button always receives true, and enabled is set to true only after composing,
            // for the restart block.
            enabled = true
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = FlatButtonRestart(onClick, modifier, enabled, currentPadding, changedFlags)
        }
    }


    @JvmStatic
    fun loadRoundedImage(
        context: Context?,
        view: ImageView,
        image: MediaImage?,
        cornerType: CornerType,
        cornerRadius: Int,
        priority: Priority,
        listener: ImageLoadListener?
    ) {
        if (context != null) {
            // Nothing loads when context is null; a null image with a non-null context throws at
            // the assertion.
            val requests = Glide.with(context) as RequestManager
            val url = image!!.url
            val updatedAt = image.updatedAt
            // The thumbnail uses one tenth of the radius, so radius 40 gives 4, and both requests
            // share the same update-time signature, so a changed image invalidates both cached
            // copies.
            val thumbnail = requests.load(url).signature(DateKey(updatedAt)).dontAnimate()
                .transforms(CenterCropping(), CornerRounding((cornerRadius * 0.1F).toInt()))
            (Glide.with(context) as RequestManager).load(url).thumbnail(thumbnail).signature(DateKey(updatedAt))
                .priority(priority).listener(listener)
                .transform(CombinedTransformation(CenterCropping(), RoundedCornerTransformation(cornerRadius, cornerType)))
                .into(view)
        }
    }

    @JvmStatic
    fun changeBackgroundColor(group: ViewGroup, color: Int) {
        try {
            val background = group.background
            // Mutating first keeps the colour change from spreading to other views sharing the
            // same drawable state.
            val drawable = (background as GradientDrawable).mutate()
            (drawable as GradientDrawable).setColor(color)
        } catch (e: RuntimeException) {
            // The failure is only noted; the view keeps its background.
            val level = DebugLog.level
            val message = "changeBackgroundColorForViewWithLayeredBackground for view:$group"
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity, view: View) {
        // A view without a window passes a null token, and the keyboard is then not hidden.
        val systemService = activity.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun sliderImpl(
        enabled: Boolean,
        value: Float,
        start: Float,
        end: Float,
        ticks: List<*>,
        colors: SliderColorScheme,
        trackHeight: Float,
        thumbWidth: Float,
        thumbHeight: Float,
        thumb: ComposableBlock,
        showTicks: Boolean,
        border: StrokeSpec?,
        modifier: UiModifier,
        composerHandle: ComposerHandle,
        changedFlags: Int,
        changedFlags1: Int
    ) {
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(45360584)
        val borderColor = if (border != null) border.color else null
        val densityLocal = CompositionLocals.density
        val density = composer.consume(densityLocal) as Density
        val trackHeightPx = density.dpToPx(trackHeight)
        // The thumb slot is twice its larger side, and the box is at least as tall as the track
        // and SliderDimens.minHeight.
        var height = density.pxToDp(2 * (if (thumbWidth < thumbHeight) thumbHeight else thumbWidth))
        val borderWidthPx = if (border != null) density.dpToPx(border.width) else 0.0F
        if (!(trackHeight < height)) {
            height = trackHeight
        }
        val minHeight = SliderDimens.minHeight
        val boxModifier = androidx.compose.foundation.layout.c_2.e(
            modifier, Float.NaN, if (height < minHeight) minHeight else height
        )
        val center = Alignments.center
        composer.startReplaceableGroup(733328855)
        val trackPolicy = BoxPolicies.rememberBoxPolicy(center, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val trackDensity = composer.consume(densityLocal) as Density
        val directionLocal = CompositionLocals.layoutDirection
        val trackDirection = composer.consume(directionLocal) as LayoutDirection
        val viewConfigurationLocal = CompositionLocals.viewConfiguration
        val trackViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfigurationInfo
        val nodeFactory = androidx.compose.ui.node.i_2.b
        val trackSkippable = androidx.compose.ui.layout.r_2(boxModifier, 1)
        val trackContent = ComposableBlock(-55743822, trackSkippable, true)
        // Emits the layout node that holds the track.
        composer.startNode()
        // A new layout node is created only while inserting; otherwise the existing node is reused
        // and its values updated.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        val setMeasurePolicy = androidx.compose.ui.node.i_2.g
        NodeUpdater.update(composer, trackPolicy, setMeasurePolicy)
        val setDensity = androidx.compose.ui.node.i_2.e
        NodeUpdater.update(composer, trackDensity, setDensity)
        val setLayoutDirection = androidx.compose.ui.node.i_2.h
        NodeUpdater.update(composer, trackDirection, setLayoutDirection)
        val setViewConfiguration = androidx.compose.ui.node.i_2.i
        NodeUpdater.update(composer, trackViewConfiguration, setViewConfiguration)
        // Reuse is turned back on only inside a reusing group, after the node updates so they are
        // always applied.
        composer.reusing = composer.reusingGroup >= 0
        trackContent.call(UpdaterScope(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val fraction = androidx.camera.camera2.internal.v_2.a(end, start, value, start)
        val trackModifier = boxScope.a(EmptyModifier, center).then(androidx.compose.foundation.layout.c_2.c)
        val shiftedFlags = changedFlags shl 6
        sliderTrack(
            trackModifier, value, ticks, thumbWidth, start, trackHeightPx, colors, enabled, borderColor, borderWidthPx,
            showTicks, composer,
            (changedFlags and 0x70) or 0x200 or ((changedFlags shr 12) and 0x1c00) or (shiftedFlags and 0xe000) or
                ((changedFlags1 shl 18) and 0x380000) or (shiftedFlags and 0x1c00000) or
                ((changedFlags shl 24) and 0xe000000),
            changedFlags1 and 0x70
        )
        composer.startReplaceableGroup(511388516)
        // The thumb offset is rebuilt only when the fraction or thumb width changes.
        val invalid = composer.changed(fraction) or composer.changed(thumbWidth)
        var offset = composer.rememberedValue()
        if (invalid || offset === ComposerDefaults.empty) {
            offset = ThumbOffset(fraction, thumbWidth)
            composer.updateRememberedValue(offset)
        }
        composer.endGroup(false)
        val thumbModifier = androidx.compose.foundation.layout.a_2.d(modifier, offset as Function1<*, *>)
        composer.startReplaceableGroup(733328855)
        val thumbPolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val thumbDensity = composer.consume(densityLocal) as Density
        val thumbDirection = composer.consume(directionLocal) as LayoutDirection
        val thumbViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfigurationInfo
        val thumbSkippable = androidx.compose.ui.layout.r_2(thumbModifier, 1)
        val thumbContent = ComposableBlock(-55743822, thumbSkippable, true)
        // Emits the layout node that holds the thumb.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        NodeUpdater.update(composer, thumbPolicy, setMeasurePolicy)
        NodeUpdater.update(composer, thumbDensity, setDensity)
        NodeUpdater.update(composer, thumbDirection, setLayoutDirection)
        NodeUpdater.update(composer, thumbViewConfiguration, setViewConfiguration)
        composer.reusing = composer.reusingGroup >= 0
        thumbContent.call(UpdaterScope(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        thumb.invoke(composer, (changedFlags shr 27) and 0xe)
        composer.endGroup(false)
        // The group ends must mirror the starts above in reverse, with true closing the two
        // emitted nodes; dropping or reordering one corrupts the slot table.
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        val scope = composer.endRestartGroup() ?: return
        scope.block = ThumbRestart(
            enabled, value, start, end, ticks, colors, trackHeight, thumbWidth, thumbHeight, thumb, showTicks, border,
            modifier, changedFlags, changedFlags1
        )
    }

    @JvmStatic
    fun createSponsorListHolder(parent: ViewGroup, isCompact: Boolean, onItemClick: Function1<*, *>): SponsorListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_sponsor_list, parent, false)
        // A null inflated view throws NullPointerException with the message "rootView".
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as RecyclerView
        val binding = RecyclerBinding(recyclerView, 1)
        return SponsorListViewHolder(binding, isCompact, onItemClick)
    }

    @JvmStatic
    fun findMergingSemanticsModifier(layoutNode: C_2): t0_2? {
        val first = layoutNode.D.f as ModifierNode
        var head: ModifierNode? = first
        val aggregate = first.aggregateChildKindSet and 8
        var found: ModifierNode? = null
        if (aggregate != 0) {
            // Same walk as createSemanticsNode, but only a semantics node that merges its descendants counts.
            search@ while (head != null) {
                if ((head.kindSet and 8) != 0) {
                    var current: ModifierNode? = head
                    var stack: NodeVector? = null
                    while (current != null) {
                        if (current is t0_2) {
                            // A semantics node that does not merge is passed over and the search
                            // continues past it.
                            if (current.o0()) {
                                found = current
                                break@search
                            }
                        } else if ((current.kindSet and 8) != 0 && current is androidx.compose.ui.node.m_2) {
                            var delegate: ModifierNode? = current.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = androidx.compose.ui.node.f_2.f(stack)
                    }
                }
                if ((head.aggregateChildKindSet and 8) == 0) {
                    break
                }
                head = head.child
            }
        }
        // Null is returned when no merging semantics node exists.
        return found as t0_2?
    }

    @JvmStatic
    fun StaticLayout.maxLineWidth(): Float {
        // Every line is compared, so the widest line wins; for widths 40, 72, 55 the result is 72.
        val iterator = (0 until lineCount).iterator()
        // A layout with no lines throws NoSuchElementException instead of returning zero.
        if (!iterator.hasNext()) {
            throw NoSuchElementException()
        }
        var lineWidth = getLineWidth(iterator.nextInt())
        while (iterator.hasNext()) {
            lineWidth = Math.max(lineWidth, getLineWidth(iterator.nextInt()))
        }
        return lineWidth
    }

    // Builds the "class:qualifier:scope" key used to index a definition.
    @JvmStatic
    fun indexKey(clazz: TypeRef, qualifier: DiQualifier?, scopeQualifier: DiQualifier): String {
        // A null qualifier leaves an empty middle part, so a key for a type with no qualifier
        // looks like "Name::scope".
        val qualifierValue = if (qualifier == null) "" else qualifier.value
        return DiClassNames.fullName(clazz) + ":" + qualifierValue + ":" + scopeQualifier
    }

    @JvmStatic
    fun fiveBitsAt(value: Int, shift: Int): Int {
        // Five bits from the shift upward; value 0x3E0 at shift 5 gives 31.
        return (value shr shift) and 0x1f
    }
}
