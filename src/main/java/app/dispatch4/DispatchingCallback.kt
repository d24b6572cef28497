package app.dispatch4

import ads.AdGroupInfo
import ads.AdPlaybackInfo
import analytics.FeatureTracker
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.F_2
import androidx.camera.core.Q_2
import cleanup.CleanupTask
import colorspace.TransferCurves
import colorspace.TransferFunction
import com.google.android.gms.maps.model.Marker
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import common.BundleCreator
import common.BundleStorable
import components.InstanceFactory
import executors.CameraExecutors
import features.FeatureCallback
import java.util.Collections
import listeners.Listener
import maps.MarkerListener
import registry.BillingEventService
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import selection.TrackOverride
import text.Caption
import transition.BaseTransition
import transition.TransitionCallbacks
import transition.TransitionNotifier
import util.BundleLists
import viewcompat.WindowInsetsCompat
import viewcompat.WindowInsetsListener

/**
 * A single callback type whose behaviour is chosen by kind. Each interface method reads only the
 * kinds listed in its own when, and any other kind falls through to that method's else branch.
 */
class DispatchingCallback(
    val kind: Int,
) : BundleCreator,
    WindowInsetsListener,
    MarkerListener,
    Listener,
    F_2,
    FeatureCallback,
    InstanceFactory,
    TransferFunction,
    TransitionNotifier {
    /**
     * Both branches are guarded the same way. Once the crash shield reports FeatureTracker as crashing,
     * the flag is left unchanged, and any throwable from setting it goes to the crash shield instead of
     * propagating.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            if (!CrashShieldHandler.isObjectCrashing(FeatureTracker::class.java)) {
                try {
                    FeatureTracker.enabled.set(true)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, FeatureTracker::class.java)
                }
            }
        } else {
            if (!CrashShieldHandler.isObjectCrashing(FeatureTracker::class.java)) {
                try {
                    FeatureTracker.enabled.set(false)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, FeatureTracker::class.java)
                }
            }
        }
    }

    override fun a(request: Q_2) {
        // The texture is created for GL name 0 and detached right away, so the camera can produce
        // into it without a current GL context. The buffer size follows the requested resolution.
        var surfaceTexture = SurfaceTexture(0)
        var resolution = request.b
        surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
        surfaceTexture.detachFromGLContext()
        var surface = Surface(surfaceTexture)
        // The CleanupTask receives both the surface and the texture so it can release them when
        // the request is finished.
        request.a(
            surface,
            CameraExecutors.mainThread(),
            CleanupTask(1, surface, surfaceTexture),
        )
    }

    override fun create(error: BillingEventService): Any =
        when (kind) {
            // Kinds 7, 8 and 9 use TransportRegistrar. Every other kind uses
            // FirebaseInstallationsRegistrar.
            7 -> TransportRegistrar.c(error)
            8 -> TransportRegistrar.b(error)
            9 -> TransportRegistrar.a(error)

            else -> FirebaseInstallationsRegistrar.a(error)
        }

    override fun onMarkerEvent(marker: Marker) {
        // Marker events need no handling here.
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat =
        when (kind) {
            // Kinds 1 and 5 apply the insets as left, right and bottom margins. The top margin is
            // left unchanged. Assigning layoutParams again triggers a relayout. The view's params
            // must be MarginLayoutParams or the cast throws.
            1 -> {
                val insets =
                    windowInsets.impl
                        .getInsets(647)
                val margin =
                    view.layoutParams as
                        ViewGroup.MarginLayoutParams
                margin.leftMargin = insets.left
                margin.rightMargin = insets.right
                margin.bottomMargin = insets.bottom
                view.layoutParams = margin
                windowInsets
            }

            5 -> {
                val insets =
                    windowInsets.impl
                        .getInsets(647)
                val margin =
                    view.layoutParams as
                        ViewGroup.MarginLayoutParams
                margin.leftMargin = insets.left
                margin.rightMargin = insets.right
                margin.bottomMargin = insets.bottom
                view.layoutParams = margin
                windowInsets
            }

            13 -> {
                val insets =
                    windowInsets.impl
                        .getInsets(647)
                // Padding variants overwrite all four sides, including any padding set earlier.
                // The insets are passed on unconsumed.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }

            14 -> {
                val insets =
                    windowInsets.impl
                        .getInsets(647)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }

            else -> {
                val insets =
                    windowInsets.impl
                        .getInsets(647)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }
        }

    override fun fromBundle(bundle: Bundle): BundleStorable =
        when (kind) {
            0 -> {
                var list = bundle.getParcelableArrayList<Bundle>(TrackGroupSet.keyGroups)
                // A missing groups list produces an empty set instead of failing.
                if (list == null)
                    TrackGroupSet()
                else
                    TrackGroupSet(
                        *(BundleLists.fromBundles(ChatMessageTimetableRepository.creator, list)
                            .toArray(arrayOfNulls<ChatMessageTimetableRepository>(0)) as Array<ChatMessageTimetableRepository>),
                    )
            }

            2 -> {
                var str = bundle.getParcelableArrayList<Bundle>(AdPlaybackInfo.keyGroups)
                var arr = if (str == null) 
                    emptyArray<AdGroupInfo>()
                 else 
                    str.map { bundle -> AdGroupInfo.creator.fromBundle(bundle) as AdGroupInfo }.toTypedArray()
                var long = bundle.getLong(AdPlaybackInfo.keyPosition, 0)
                // The position, duration and count are read with the defaults given here when
                // their keys are absent.
                var long1 = bundle.getLong(AdPlaybackInfo.keyDuration, -9223372036854775807L)
                var int = bundle.getInt(AdPlaybackInfo.keyCount, 0)
                AdPlaybackInfo(arr, long, long1, int)
            }

            3 -> {
                var long = bundle.getLong(AdGroupInfo.keyTime)
                var int = bundle.getInt(AdGroupInfo.keyCount)
                var int1 = bundle.getInt(AdGroupInfo.keyOriginalCount)
                var parcelableArrayList: ArrayList<Uri>? = bundle.getParcelableArrayList(AdGroupInfo.keyUris)
                var intArray = bundle.getIntArray(AdGroupInfo.keyStates)
                var longArray = bundle.getLongArray(AdGroupInfo.keyDurations)
                var long1 = bundle.getLong(AdGroupInfo.keyResumeOffset)
                var boolean = bundle.getBoolean(AdGroupInfo.keyServerSide)
                // Missing arrays become empty arrays, so the object never holds null arrays.
                AdGroupInfo(
                    long,
                    int,
                    int1,
                    if (intArray == null) 
                        IntArray(0)
                     else 
                        intArray,
                    if (parcelableArrayList == null) 
                        emptyArray<Uri>()
                     else 
                        parcelableArrayList.toTypedArray(),
                    if (longArray == null) 
                        LongArray(0)
                     else 
                        longArray,
                    long1,
                    boolean,
                )
            }

            4 -> {
                var char = bundle.getCharSequence(Caption.keyText)
                var serializable = bundle.getSerializable(Caption.keyTextAlignment)
                var serializable1 = bundle.getSerializable(Caption.keyMultiRowAlignment)
                var bitmap = bundle.getParcelable<Bitmap>(Caption.keyBitmap)
                // Line and line type are read only when both keys are present. Otherwise both keep
                // these defaults, so one is never set without the other.
                var float = -3.4028235E38f
                var int = Int.MIN_VALUE
                if (!bundle.containsKey(Caption.keyLine) || !bundle.containsKey(Caption.keyLineType)) {
                } else {
                    float = bundle.getFloat(Caption.keyLine)
                    int = bundle.getInt(Caption.keyLineType)
                }
                var int1 = if (bundle.containsKey(Caption.keyLineAnchor)) bundle.getInt(Caption.keyLineAnchor) else Int.MIN_VALUE
                var float1 = if (bundle.containsKey(Caption.keyPosition)) bundle.getFloat(Caption.keyPosition) else -3.4028235E38f
                var int2 = if (bundle.containsKey(Caption.keyPositionAnchor)) bundle.getInt(Caption.keyPositionAnchor) else Int.MIN_VALUE
                var float2 = -3.4028235E38f
                var int3 = Int.MIN_VALUE
                if (bundle.containsKey(Caption.keyTextSize) && bundle.containsKey(Caption.keyTextSizeType)) {
                    float2 = bundle.getFloat(Caption.keyTextSize)
                    int3 = bundle.getInt(Caption.keyTextSizeType)
                }
                var float3 = if (bundle.containsKey(Caption.keySize)) bundle.getFloat(Caption.keySize) else -3.4028235E38f
                var float4 = if (bundle.containsKey(Caption.keyBitmapHeight)) bundle.getFloat(Caption.keyBitmapHeight) else -3.4028235E38f
                var boolean = bundle.containsKey(Caption.keyWindowColor)
                var int4 = if (bundle.containsKey(Caption.keyWindowColor)) bundle.getInt(Caption.keyWindowColor) else -16777216
                // The window colour counts as set only if the flag is true and the colour key is
                // present. Without the key, the colour falls back to -16777216.
                var boolean1 = if (bundle.getBoolean(Caption.keyWindowColorSet, false)) boolean else false
                var int5 = if (bundle.containsKey(Caption.keyVerticalType)) bundle.getInt(Caption.keyVerticalType) else Int.MIN_VALUE
                var float5 = if (bundle.containsKey(Caption.keyShearDegrees)) bundle.getFloat(Caption.keyShearDegrees) else 0f
                Caption(
                    char,
                    serializable as Layout.Alignment?,
                    serializable1 as Layout.Alignment?,
                    bitmap,
                    float,
                    int,
                    int1,
                    float1,
                    int2,
                    int3,
                    float2,
                    float3,
                    float4,
                    boolean1,
                    int4,
                    int5,
                    float5,
                )
            }

            else -> {
                // The track group and the indices are required. A bundle missing either one throws
                // NullPointerException.
                var bundle1 = bundle.getBundle(TrackOverride.keyTrackGroup)!!
                var trackGroup = ChatMessageTimetableRepository.creator.fromBundle(bundle1) as ChatMessageTimetableRepository
                var arr1 = bundle.getIntArray(TrackOverride.keyTrackIndices)!!
                TrackOverride(
                    trackGroup,
                    if (arr1.size == 0) 
                        Collections.emptyList<Int>()
                     else 
                        com.google.common.primitives.a_2(0, arr1.size, arr1),
                )
            }
        }

    override fun dispatch(
        listener: TransitionCallbacks,
        transition: BaseTransition,
        isReverse: Boolean,
    ) {
        when (kind) {
            // Kinds 26, 27 and 28 forward start, end and cancel. Every other kind calls onResumed,
            // and isReverse is not used.
            26 -> listener.onStarted(transition)

            27 -> listener.onEnded(transition)

            28 -> listener.onCancelled(transition)

            else -> listener.onResumed()
        }
    }

    override fun transfer(d: Double): Double =
        when (kind) {
            // Inverse of kind 19. The power segment is used at or above 0.0031308049535603718 and
            // the linear slope below it. The magnitude is mapped and the sign is restored with
            // copySign, so negative inputs mirror positive ones.
            18 -> {
                val magnitude = if (d < 0.0) -d else d
                Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        magnitude / 0.07739938080495357,
                    d,
                )
            }

            // The linear segment is used below 0.04045 and the power 2.4 segment above it. For
            // example, 0.02 maps to about 0.00155, and -0.5 maps to about -0.214 because 0.5 is
            // mapped to about 0.214 and the sign is kept.
            19 -> {
                val magnitude = if (d < 0.0) -d else d
                Math.copySign(
                    if (magnitude >= 0.04045)
                        Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * magnitude,
                    d,
                )
            }

            // Kinds 20 to 23 delegate to TransferCurves with fixed parameter sets. Any other kind
            // returns the input unchanged.
            20 -> {
                TransferCurves.encodePrimary(
                    TransferCurves.primaryParams,
                    d,
                )
            }

            21 -> {
                TransferCurves.decodePrimary(
                    TransferCurves.primaryParams,
                    d,
                )
            }

            22 -> {
                TransferCurves.encodeSecondary(
                    TransferCurves.secondaryParams,
                    d,
                )
            }

            23 -> {
                TransferCurves.decodeSecondary(
                    TransferCurves.secondaryParams,
                    d,
                )
            }

            else -> d
        }
}
