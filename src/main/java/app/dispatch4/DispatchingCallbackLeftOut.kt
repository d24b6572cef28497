// Left out of the build (README): members of DispatchingCallback that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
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
import androidx.camera.core.F_2
import androidx.camera.core.Q_2
import cleanup.CleanupTask
import colorspace.TransferCurves
import colorspace.TransferFunction
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import common.BundleCreator
import common.BundleStorable
import components.InstanceFactory
import executors.CameraExecutors
import features.FeatureCallback
import java.util.Collections
import maps.MarkerListener
import registry.BillingEventService
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import selection.TrackOverride
import text.Caption
import transition.BaseTransition
import transition.TransitionCallbacks
import transition.TransitionNotifier
import util.BundleLists

object DispatchingCallbackLeftOut {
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

    fun invokeLeftOut(p1: Any?): Any? {
        when (branch) {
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
        }
    }
}
