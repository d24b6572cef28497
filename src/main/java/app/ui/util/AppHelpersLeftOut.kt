// Left out of the build (README): members of AppHelpers that R8 merged in from library internals
// (compose lazy list and showcase, Facebook model manager, kotlin-reflect, compose text, Vico, Firebase
// messaging, coil3); nothing in the build calls them and they cannot compile under these names.
package app.ui.util

import bitmaps.BitmapConfigs
import binary.BinaryClass
import chart.ChartRanges
import checks.failCheck
import common.LazyListLayout
import common.preferences
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import decoding.DrawableResult
import dimension.PixelDimension
import dimension.SizeDimension
import download.FileDownloadTask
import drawables.convertToBitmap
import executors.MainExecutor
import finder.ClassFinder
import gestures.FlingBehavior
import gestures.rememberFlingBehavior
import imaging.ImageLoaderHolder
import images.ImageEventListener
import images.Images
import layer.LayerDimensions
import layout.Arrangements
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.VerticalArrangement
import lazylist.ListState
import lazylist.rememberListState
import metadata.MetadataVersionInfo
import model.ModelConfig
import model.ModelFileCallback
import model.ModelFiles
import model.ModelStore
import overscroll.OverscrollEffect
import overscroll.rememberOverscrollEffect
import ranges.DoubleRange
import request.ImageRequest
import request.RequestExtras
import request.RequestOptions
import showcase.ShowcaseState
import spotlight.ShowcaseScope
import tasks.TaskSource
import ui.Alignments
import ui.DefaultModifier
import ui.HorizontalAlignment
import ui.Modifier
import ui.VerticalAlignment
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.camera.camera2.internal.B0_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.h_2
import androidx.compose.ui.text.p_2
import coil3.size.Scale
import kotlin.reflect.jvm.internal.impl.name.ClassId
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

object AppHelpersLeftOut {

    @JvmStatic
    @Composable
    fun renderShowCase(
        showShowcaseTutorial: Boolean,
        onShowCaseCompleted: () -> Unit,
        state: ShowcaseState = remember { ShowcaseState() },
        showCaseToolTipAnchor: Boolean,
        content: @Composable ShowcaseScope.() -> Unit
    ) {
        val scope = remember(state) { ShowcaseScope(state) }
        scope.content()
        if (showShowcaseTutorial) {
            g_2.g(state, showCaseToolTipAnchor, onShowCaseCompleted)
        }
    }

    @JvmStatic
    @Composable
    fun renderHeaderBar(
        modifier: DefaultModifier = DefaultModifier,
        state: ListState = rememberListState(),
        contentPadding: PaddingValues = PaddingValues(0f, 0f, 0f, 0f),
        verticalArrangement: VerticalArrangement = Arrangements.defaultVertical,
        horizontalAlignment: HorizontalAlignment = Alignments.defaultHorizontal,
        flingBehavior: FlingBehavior = rememberFlingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect = rememberOverscrollEffect(),
        content: (Any?) -> Unit
    ) {
        // Vertical list: horizontal alignment and vertical arrangement apply
        LazyListLayout(
            modifier, state, contentPadding, true, flingBehavior, userScrollEnabled, overscrollEffect,
            horizontalAlignment, verticalArrangement, null, null, content
        )
    }

    @JvmStatic
    @Composable
    fun renderFooterBar(
        modifier: Modifier = DefaultModifier,
        state: ListState = rememberListState(),
        contentPadding: PaddingValues = PaddingValues(0f, 0f, 0f, 0f),
        horizontalArrangement: HorizontalArrangement,
        verticalAlignment: VerticalAlignment = Alignments.defaultVertical,
        flingBehavior: FlingBehavior = rememberFlingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect = rememberOverscrollEffect(),
        content: (Any?) -> Unit
    ) {
        // Horizontal list: vertical alignment and horizontal arrangement apply
        LazyListLayout(
            modifier, state, contentPadding, false, flingBehavior, userScrollEnabled, overscrollEffect,
            null, null, verticalAlignment, horizontalArrangement, content
        )
    }

    @JvmStatic
    fun parseAssetConfig(json: JSONObject?): ModelConfig? {
        if (json == null) return null
        // Any missing required key (use_case, asset_uri, version_id or thresholds) throws
        // JSONException, and the whole config becomes null. rules_uri alone is optional.
        try {
            val useCase = json.getString("use_case")
            val assetUri = json.getString("asset_uri")
            val rulesUri = json.optString("rules_uri", null)
            val versionId = json.getInt("version_id")
            val modelStore = ModelStore
            val thresholdsArray = json.getJSONArray("thresholds")
            // thresholds is null while the guard is tripped for either ModelStore reference. An
            // entry that fails with JSONException stays 0f. A non-numeric string makes toFloat
            // throw NumberFormatException; the Throwable handler reports it, and thresholds
            // becomes null.
            val thresholds: FloatArray? = if (!CrashShieldHandler.isObjectCrashing(ModelStore::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(modelStore) && thresholdsArray != null) {
                        try {
                            FloatArray(thresholdsArray.length()).also { arr ->
                                val length = thresholdsArray.length()
                                for (i in 0 until length) {
                                    try {
                                        arr[i] = thresholdsArray.getString(i).toFloat()
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, modelStore)
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ModelStore::class.java)
                    null
                }
            } else {
                null
            }
            return ModelConfig(useCase, assetUri, rulesUri, versionId, thresholds)
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun cacheRulesFile(config: ModelConfig, data: ArrayList<Any?>) {
        val cacheDir = ModelFiles.directory()
        val versionId = config.versionId
        val useCase = config.useCase
        if (cacheDir != null) {
            val cacheFiles = cacheDir.listFiles()
            if (cacheFiles != null && cacheFiles.size != 0) {
                // Files named by use case and version are kept. Other files whose names begin with
                // the use case are deleted, so only the current version stays cached.
                val cacheName = useCase + "_" + versionId
                // Drop files of older versions of the same use case
                for (cacheFile in cacheFiles) {
                    val name = cacheFile.name
                    if (name.startsWith(useCase) && !name.startsWith(cacheName)) {
                        cacheFile.delete()
                    }
                }
            }
        }
        val fileName = useCase + "_" + versionId
        val callback = ModelFileCallback(data)
        val assetUri = config.assetUri
        val localRulesFile = File(ModelFiles.directory(), fileName)
        // An already cached file is handed to the callback directly, with no download.
        if (localRulesFile.exists()) {
            callback.onFileReady(localRulesFile)
            return
        }
        FileDownloadTask(assetUri, localRulesFile, callback).execute()
    }

    @JvmStatic
    fun ClassFinder.loadClassMetadata(
        classId: ClassId,
        jvmMetadataVersion: MetadataVersionInfo
    ): BinaryClass? {
        // Null when the finder has no result for this id and metadata version.
        val result = findClass(classId, jvmMetadataVersion)
        if (result != null) {
            return result.binaryClass
        }
        return null
    }

    @JvmStatic
    fun findParagraphIndex(paragraphs: List<p_2>, index: Int): Int {
        // An empty list throws NoSuchElementException from last() before any search runs.
        val lastLineEnd = paragraphs.last().c
        if (index > paragraphs.last().c) {
            failCheck("Index $index should be less or equal than last line's end $lastLineEnd")
        }
        // The comparator treats each paragraph as the half-open span [b, c). It returns 1 when the
        // paragraph starts after index and -1 when the paragraph ends at or before index. So an
        // index equal to one paragraph's end resolves to the next paragraph.
        val paragraphIndex = paragraphs.binarySearch { paragraph ->
            when {
                paragraph.b > index -> 1
                paragraph.c <= index -> -1
                else -> 0
            }
        }
        // binarySearch returns a negative insertion point when no span matches. Only an in-range
        // hit is returned directly.
        if (paragraphIndex >= 0 && paragraphIndex < paragraphs.size) {
            return paragraphIndex
        }
        failCheck(
            "Found paragraph index $paragraphIndex should be in range [0, ${paragraphs.size})." +
                "\nDebug info: index=$index, paragraphs=[${paragraphs.joinToString(transform = h_2.c)}]"
        )
        return paragraphIndex
    }

    @JvmStatic
    fun findParagraphByOffset(paragraphs: List<p_2>, index: Int): Int {
        // Same half-open search over the [d, e) span. When no paragraph covers index, the negative
        // insertion point is returned as is, so callers must check the sign.
        return paragraphs.binarySearch { paragraph ->
            when {
                paragraph.d > index -> 1
                paragraph.e <= index -> -1
                else -> 0
            }
        }
    }

    @JvmStatic
    fun ChartRanges.computeTileOrigin(layerDimensions: LayerDimensions): DoubleRange {
        // Widens the range by the paddings, converted into units. For example, with range 0..10,
        // unitWidth 2, startPadding 4 and end paddings totalling 2, startScale is 2 and endScale
        // is 1. That gives start 0 - 10 * 2 = -20 and end 10 * 1 + 10 = 20.
        val minValue = range().minValue()
        val startScale = layerDimensions.startPadding() / layerDimensions.unitWidth
        val start = minValue - range().length() * startScale
        val maxValue = range().maxValue()
        val endScale = (layerDimensions.endPadding + layerDimensions.endExtraPadding) / layerDimensions.unitWidth
        val end = range().length() * endScale + maxValue
        return DoubleRange(start, end)
    }

    @JvmStatic
    fun initNotificationDelegation(context: Context) {
        // This method never sets the flag itself, so it skips only after something else has stored
        // true.
        if (preferences(context).getBoolean("proxy_notification_initialized", false)) return

        // Delegation counts as enabled unless the manifest metadata explicitly sets the key. A
        // missing package manager, missing application info, missing metadata or an unknown
        // package name all give true.
        val isDelegationEnabled: Boolean = try {
            val applicationContext = context.applicationContext
            val packageManager = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null &&
                        metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }

        // Only Q and later run the delegation task. Older releases take the other branch and never
        // read isDelegationEnabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val taskSource = TaskSource()
            B0_2(context, isDelegationEnabled, taskSource).run()
        } else {
            g_2.v(null)
        }
    }

    @JvmStatic
    fun resolveDimension(dimension: SizeDimension, scale: Scale): Int {
        if (dimension is PixelDimension) {
            return dimension.px
        }
        return when (scale) {
            // A non-pixel dimension becomes a sentinel: FILL gives the smallest Int and FIT the
            // largest, so comparisons against it lean the chosen way.
            Scale.FILL -> Integer.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

    @JvmField
    var mainExecutor: MainExecutor? = null

    @JvmField
    var imageLoader: ImageLoaderHolder? = null

    @JvmStatic
    suspend fun transformDrawable(
        result: DrawableResult,
        request: ImageRequest,
        options: RequestOptions,
        listener: ImageEventListener
    ): DrawableResult {
        val transformations = Images.getExtra(request, RequestExtras.transformationsKey)
        // With no transformations the original result, including its drawable, is returned
        // untouched.
        if (transformations.isEmpty()) {
            return result
        }
        val drawable = result.image.asDrawable(request.context.resources)
        val isBitmapDrawable = drawable is BitmapDrawable
        // Non-bitmap drawables are transformed only when the request opts into bitmap conversion.
        if (!isBitmapDrawable && !Images.getExtra(request, RequestExtras.bitmapConversionKey)) {
            return result
        }
        var bitmap: Bitmap
        if (isBitmapDrawable) {
            bitmap = (drawable as BitmapDrawable).bitmap
            // A bitmap without a config is treated as ARGB_8888 when checking support. Unsupported
            // configs are redrawn into a new bitmap.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            if (!BitmapConfigs.supported.contains(config)) {
                bitmap = convertToBitmap(
                    drawable,
                    RequestExtras.bitmapConfig(options),
                    options.size,
                    options.scale,
                    options.allowInexactSize
                )
            }
        } else {
            bitmap = convertToBitmap(
                drawable,
                RequestExtras.bitmapConfig(options),
                options.size,
                options.scale,
                options.allowInexactSize
            )
        }
        // No transformation type is kept in this build, so any listed element fails before it can run
        for (transformation in transformations) {
            if (transformation != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        val resources = request.context.resources
        return DrawableResult(
            Images.asImage(BitmapDrawable(resources, bitmap)),
            result.isSampled,
            result.dataSource,
            result.cacheKey
        )
    }
}
