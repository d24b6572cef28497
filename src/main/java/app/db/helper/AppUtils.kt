package app.db.helper

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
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
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropping
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRounding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.reflect.KClass
import event.model.CornerType
import app.event.model.ReferenceKey
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import event.ActiveEventHolder
import androidx.compose.ui.geometry.Rect as FloatRect
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.RequestManager
import app.model2.ImageMeta as MediaImage
import app.database.migrations.AppDatabaseMigration
import app.database.migrations.ChatDatabaseMigration
import com.google.android.gms.common.util.PlatformVersion
import androidx.core.app.ShareCompat.IntentBuilder as ShareIntentBuilder
import com.bumptech.glide.signature.ObjectKey as DateKey
import androidx.sqlite.db.SupportSQLiteDatabase
import state.DataState
import state.DataStateFinished
import state.DataStateIdle
import state.DataStateLive
import state.DataStateLoading
import app.logging.Log2
import app.util.CornerTransform as RoundedCornerTransformation
import com.bumptech.glide.load.MultiTransformation as CombinedTransformation
import uistate.UiState
import uistate.UiStateFinished
import uistate.UiStateIdle
import uistate.UiStateLive
import uistate.UiStateLoading
import androidx.compose.ui.unit.IntRect as IntBounds
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.NoSuchElementException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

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
            appendPath(activity.packageName)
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
        builder.setChooserTitle(activity.getText(R.string.general_select_app))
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


    @JvmStatic
    fun loadRoundedImage(
        context: Context?,
        view: ImageView,
        image: MediaImage?,
        cornerType: CornerType,
        cornerRadius: Int,
        priority: Priority,
        listener: RequestListener<Drawable>?
    ) {
        if (context != null) {
            // Nothing loads when context is null; a null image with a non-null context throws at
            // the assertion.
            val requests = Glide.with(context) as RequestManager
            val url = image!!.imagePath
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
            Log2.debug("changeBackgroundColorForViewWithLayeredBackground for view:$group")
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity, view: View) {
        // A view without a window passes a null token, and the keyboard is then not hidden.
        val systemService = activity.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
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
    fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
        // A null qualifier leaves an empty middle part, so a key for a type with no qualifier
        // looks like "Name::scope".
        val qualifierValue = if (qualifier == null) "" else qualifier.value
        return clazz.getFullName() + ":" + qualifierValue + ":" + scopeQualifier
    }

    @JvmStatic
    fun fiveBitsAt(value: Int, shift: Int): Int {
        // Five bits from the shift upward; value 0x3E0 at shift 5 gives 31.
        return (value shr shift) and 0x1f
    }
}
