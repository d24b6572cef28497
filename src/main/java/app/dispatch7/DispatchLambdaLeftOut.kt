// Left out of the build (README): kinds 0, 4 to 6, 9 to 21 and 23 to 28 of app.dispatch7.DispatchLambda.
// Kinds 0, 9 to 14 and 21 are kotlin-reflect internals (R8 `*_2` names), 15 to 19 Compose UI node internals
// (androidx.compose.ui.node `c_2`/`f_2`/`h_2`/`C_2`, modifier locals, overscroll nodes), 20 and 27 coil's image
// loader and BitmapFactory decoder, 23 OkHttp's connection handshake, 26 kotlin.jvm.internal `y_2`; kinds 4 to 6,
// 24 and 25 name app classes (tracking.PreviewAction, lazyref.LazyRef, state.StateSource, screen.ScreenController)
// that nothing in the tree holds; kind 28's owners.ParentOwnerProducer stands in the tree as the typealias
// parent.ParentOwnerProducer (two more edited lines would bring it back). Nothing in the tree builds this lambda.
package app.dispatch7

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.lifecycle.ViewModelStoreOwner
import coil.size.Scale
import com.google.android.gms.measurement.internal.w1_2
import java.security.cert.X509Certificate
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import app.actions.AnimationUtils2
import androidx.compose.ui.node.C_2
import bitmaps.BitmapConfigs
import classfilter.ClassFilters
import classindex.ClassIndex
import compat.OptionsCompat
import connections.ConnectionState
import core.UnitValue
import decoding.BitmapDecoder
import decoding.DecodeResult
import decoding.ExifData
import decoding.ExifSupport
import decoding.OrientationPolicy
import decoding.ResourceMetadata
import decoding.TransformPaints
import descriptors.TypeParameterRef
import errors.ErrorTypes
import exif.ExifReader
import foundation.ActionNode
import foundation.ForwardingNode
import foundation.OverscrollFactory
import foundation.OverscrollLocals
import foundation.OverscrollNode
import foundation.OverscrollSettings
import imagerequest.LoaderResource
import imageutil.DimensionUtils
import imaging.ImageLoaderHolder
import lazyref.LazyRef
import mathutil.Rounding
import modifierlocal.LocalKey
import modifierlocal.LocalManager
import nodes.ModifierNode
import owners.ParentOwnerProducer
import pipeline.ExifReadStream
import image.pipeline.GuardedSource
import screen.ScreenController
import screen.ScreenState
import sizing.TargetSize
import state.StateSource
import state.StateValues
import streams.SourceInputStream
import streams.Streams
import tracking.PreviewAction
import androidx.lifecycle.ViewModelStoreOwner

object DispatchLambdaLeftOut {
    fun computeLeftOut(_arity: Int, b: Any): Any? {
        val unit = UnitValue.INSTANCE
        when (_arity) {
            0 -> {
                val type = (b as kotlin.reflect.jvm.internal.impl.types.V_2).f()
                return kotlin.reflect.jvm.internal.impl.types.V_2(type)
            }
            4 -> {
                val p0 = b as PreviewAction
                return p0.compute() as ViewModelStoreOwner
            }
            5 -> {
                val p0 = b as PreviewAction
                return p0.compute() as ViewModelStoreOwner
            }
            6 -> {
                val p0 = b as LazyRef
                return AnimationUtils2.resolve(p0.value())
            }
            9 -> {
                val p0 = b as kotlin.reflect.jvm.internal.impl.builtins.jvm.j_2
                // p0.f is cleared after the first call, so a second call on the same p0 throws
                // this AssertionError.
                val settings = p0.f ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val builtIns = settings.compute() as kotlin.reflect.jvm.internal.impl.builtins.jvm.h_2
                p0.f = null
                return builtIns
            }
            10 -> {
                b as kotlin.reflect.jvm.internal.impl.resolve.constants.o_2
                throw NullPointerException()
            }
            11 -> {
                val p0 = b as kotlin.reflect.jvm.internal.impl.types.g_2
                val type = p0.e()
                return kotlin.reflect.jvm.internal.impl.types.f_2(type)
            }
            12 -> {
                val p0 = b as kotlin.reflect.jvm.internal.impl.types.F_2
                return kotlin.reflect.jvm.internal.impl.types.c_2.s(p0.b as TypeParameterRef)
            }
            13 -> {
                val p0 = b as w1_2
                return ErrorTypes.create(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, p0.toString())
            }
            14 -> {
                val p0 = b as kotlin.reflect.jvm.internal.impl.types.checker.j_2
                // Returns null when p0.b is null.
                return p0.b?.compute() as List<*>?
            }
            15 -> {
                val p0 = b as ActionNode
                p0.action.compute()
                // The action runs only for its effect, and the result is always true.
                return true
            }
            16 -> {
                val p0 = b as ForwardingNode
                return p0.target.I0(7)
            }
            17 -> {
                val p0 = b as OverscrollNode
                // With no settings found, both settings and factory become null.
                val settings = androidx.compose.ui.node.f_2.i(p0, OverscrollLocals.settingsLocal) as OverscrollSettings?
                p0.settings = settings
                p0.factory = settings?.let { m -> OverscrollFactory(m.context, m.density, m.color, m.padding) }
                return unit
            }
            18 -> {
                val p0 = b as LocalManager
                // The flag is reset before the queues are processed; the removed entries are
                // handled before the inserted ones.
                p0.invalidated = false
                // A set, so each node marked dirty by several keys runs H0 only once.
                val dirtyChildren = HashSet<androidx.compose.ui.node.c_2>()
                val before = p0.removedNodes
                val nodesBefore = before.content
                val nodesBeforeSize = before.size
                val boostsBefore = p0.removedKeys
                var i = 0
                while (i < nodesBeforeSize) {
                    val node0 = nodesBefore[i] as C_2
                    // The key list is read at the same index as the node list, so the two lists
                    // must stay the same length.
                    val boost0 = boostsBefore.content[i] as LocalKey
                    val alignment0 = node0.D.f as ModifierNode
                    // Removed nodes that are no longer attached are skipped.
                    if (alignment0.isAttached) {
                        LocalManager.invalidateConsumers(alignment0, boost0, dirtyChildren)
                    }
                    i++
                }
                // Both queues are emptied, so the next run handles only new changes.
                before.clear()
                boostsBefore.clear()
                val current = p0.insertedNodes
                val nodesCurrent = current.content
                val nodesCurrentSize = current.size
                val boostsCurrent = p0.insertedKeys
                i = 0
                while (i < nodesCurrentSize) {
                    val node0 = nodesCurrent[i] as androidx.compose.ui.node.c_2
                    val boost0 = boostsCurrent.content[i] as LocalKey
                    if (node0.isAttached) {
                        LocalManager.invalidateConsumers(node0, boost0, dirtyChildren)
                    }
                    i++
                }
                current.clear()
                boostsCurrent.clear()
                for (alignment0 in dirtyChildren) {
                    alignment0.H0()
                }
                return unit
            }
            19 -> { return (b as androidx.compose.ui.node.h_2).d() }
            20 -> {
                val p0 = b as ImageLoaderHolder
                return p0.lazyResource.value as LoaderResource
            }
            21 -> {
                val p0 = b as ClassIndex
                val res = (p0.storage.map as LinkedHashMap<kotlin.reflect.jvm.internal.impl.name.b_2, *>).keys
                    .filter { k -> k.b.e().d() && !ClassFilters.hidden.contains(k) }
                // Keeps only keys whose check passes and that are not in ClassFilters.hidden, then
                // maps each one through i().
                return res.map { c -> c.i() }
            }
            23 -> {
                val p0 = b as ConnectionState
                // handshake must be set here, or the call throws a NullPointerException.
                return p0.handshake!!.certificates()
                    .map { c -> c as X509Certificate }
            }
            24 -> {
                val p0 = b as StateSource
                return StateValues.unwrap(p0.read()) as ScreenState
            }
            25 -> {
                val p0 = b as ScreenController
                return p0.state
            }
            26 -> {
                val p0 = b as kotlin.jvm.internal.y_2<*>
                (p0.a as Producer<*>).compute()
                return unit
            }
            27 -> {
                val options = BitmapFactory.Options()
                val request = b as BitmapDecoder
                val source = request.source
                val bitmapSource = GuardedSource(source.openSource(), 1)
                val bufferedSource = Streams.buffer(bitmapSource)

                // Decode the image bounds.
                options.inJustDecodeBounds = true
                // The bounds pass reads from a peek of the buffered source, so the bytes stay
                // unread and the full decode below starts again from the first byte.
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                // Errors from the underlying source are kept on bitmapSource rather than passing
                // through BitmapFactory, so each pass checks and rethrows them here.
                bitmapSource.exception?.let { throw it }
                // Reset so the later decodeStream call returns pixels instead of only filling the
                // out fields.
                options.inJustDecodeBounds = false

                // Read the file's orientation.
                val mimeType = options.outMimeType
                val readExif = when (request.orientationPolicy) {
                    // EXIF is read only for MIME types in ExifSupport.mimeTypes; a null MIME type
                    // from the bounds pass skips it.
                    OrientationPolicy.RESPECT_PERFORMANCE -> mimeType != null && ExifSupport.mimeTypes.contains(mimeType)
                    OrientationPolicy.IGNORE -> false
                    OrientationPolicy.RESPECT_ALL -> true
                }
                val decodeOrientation = if (readExif) {
                    val exif = ExifReader(ExifReadStream(SourceInputStream(bufferedSource.peek(), 1), 1))
                    val orientation = exif.attributeInt(1, "Orientation")
                    // EXIF values 2, 4, 5 and 7 are the mirrored orientations; for example 7 gives
                    // isFlipped true and 90 degrees, and 4 gives a flip plus 180.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.attributeInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(rotationDegrees, isFlipped)
                } else {
                    ExifData.NONE
                }
                bitmapSource.exception?.let { throw it }
                options.inMutable = false
                val decodeOptions = request.options
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        OptionsCompat.setColorSpace(options, colorSpace)
                    }
                }
                options.inPremultiplied = decodeOptions.premultiplied
                val rotation = decodeOrientation.rotationDegrees
                val flipped = decodeOrientation.isFlipped
                var outConfig = decodeOptions.config
                // The flip or rotation is drawn onto a Canvas afterwards, which a hardware bitmap
                // cannot be drawn with, so this case falls back to ARGB_8888.
                if ((flipped || rotation > 0) && (outConfig == null || BitmapConfigs.isHardware(outConfig))) {
                    outConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha, so it is chosen only for JPEG input.
                if (decodeOptions.allowRgb565 && outConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    outConfig = Bitmap.Config.RGB_565
                }
                // options.outConfig comes from the bounds pass; an RGBA_F16 source keeps F16
                // unless a hardware bitmap was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && outConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    outConfig
                }

                // Calculate the image's density scale.
                val metadata = source.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                when {
                    (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) -> {
                        // Scale from the resource's density to the display density.
                        options.inSampleSize = 1
                        options.inScaled = true
                        options.inDensity = metadata.density
                        options.inTargetDensity = context.resources.displayMetrics.densityDpi
                    }
                    (options.outWidth > 0 && options.outHeight > 0) -> {
                        // Width and height are taken after rotation; a 4000x3000 image rotated 90
                        // degrees gives rawWidth 3000 and rawHeight 4000.
                        val rawWidth = if (rotation == 90 || rotation == 270) {
                            options.outHeight
                        } else {
                            options.outWidth
                        }
                        val rawHeight = if (rotation == 90 || rotation == 270) {
                            options.outWidth
                        } else {
                            options.outHeight
                        }
                        val dstWidth = if (size == TargetSize.ORIGINAL) rawWidth else DimensionUtils.toPixels(size.width, decodeOptions.scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) rawHeight else DimensionUtils.toPixels(size.height, decodeOptions.scale)
                        // The ratio is rounded down to a power of two, for example 4000 / 1000 = 4
                        // and 3000 / 1000 = 3, which becomes 2.
                        val widthInSampleSize = Integer.highestOneBit(rawWidth / dstWidth)
                        val heightInSampleSize = Integer.highestOneBit(rawHeight / dstHeight)
                        val sampleSize = when (decodeOptions.scale) {
                            Scale.FILL -> Math.min(widthInSampleSize, heightInSampleSize)
                            Scale.FIT -> Math.max(widthInSampleSize, heightInSampleSize)
                        }.coerceAtLeast(1)
                        options.inSampleSize = sampleSize

                        // Scale still needed after sampling; for 4000x3000 into 1000x1000 with
                        // FILL, sampleSize is 2 and scale is max(1000/2000, 1000/1500) = 0.667.
                        var scale = when (decodeOptions.scale) {
                            Scale.FILL -> Math.max(
                                (dstWidth / (rawWidth.toDouble() / sampleSize)),
                                (dstHeight / (rawHeight.toDouble() / sampleSize)))
                            Scale.FIT -> Math.min(
                                (dstWidth / (rawWidth.toDouble() / sampleSize)),
                                (dstHeight / (rawHeight.toDouble() / sampleSize)))
                        }

                        // Don't scale up when an inexact size is allowed.
                        if (decodeOptions.allowInexactSize && scale > 1.0) scale = 1.0
                        options.inScaled = scale != 1.0

                        if (options.inScaled) {
                            if (scale > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so the
                                // scale is stored as a ratio against Integer.MAX_VALUE for the
                                // most precision; scale 0.5 gives inTargetDensity of about
                                // MAX_VALUE / 2.
                                options.inDensity = Rounding.round(Integer.MAX_VALUE / scale)
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = Rounding.round(Integer.MAX_VALUE * scale)
                            }
                        }
                    }
                    else -> {
                        // Without known bounds the image is decoded at its own size.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // Decode the bitmap. Apply the transformations on the result bitmap.
                var bitmap = bufferedSource.use { BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options) }
                bitmapSource.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting the density to the display density makes BitmapDrawable report the
                // decoded pixel size without rescaling it.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        // postScale then postRotate mirrors first and then rotates, matching how
                        // the EXIF orientations combine a flip with a rotation.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Rotating a non-square bitmap about its center moves its bounds off the
                    // origin; this translation brings the top-left corner back to 0,0.
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // A 90 or 270 degree turn swaps the output width and height.
                    val outBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, TransformPaints.paint)
                    // The source bitmap is not used after it has been drawn into outBitmap.
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the result was subsampled or scaled, so it is not the
                // source's full resolution.
                return DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            28 -> {
                val p0 = b as ParentOwnerProducer
                return p0.compute() as ViewModelStoreOwner
            }
            else -> return null
        }
    }
}
