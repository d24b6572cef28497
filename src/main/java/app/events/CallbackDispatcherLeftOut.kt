// Left out of the build (README): members of CallbackDispatcher that R8 merged in from library internals
// (CameraX capture/surface internals, kotlinx-coroutines-guava, Compose snapshot observers, Facebook
// instrument reports) with no served counterpart; matchesFilter names an interface and classes (ItemFilter,
// ChatRepository3, FilterKeys) no file holds; onApplyWindowInsets casts to fragments that set their own
// insets listeners and no caller builds those tags.
package app.events

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.camera.WaitForRepeatingRequestStart
import app.compose.lambda.DispatchLambda
import app.concurrent.ExecutorProvider
import app.core.BillingEventService
import app.futures.PropagationHelper
import app.poi.PoiCacheDao
import app.processing.CloseableSurfaceOutput
import app.processing.RotationTarget
import app.processing.SettableFutureHolder
import app.processing.TargetKey
import app.registry.ListenerRegistry
import app.report.Link
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.measurement.InstrumentFiles
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

class CallbackDispatcherLeftOut(val tag: Int, val target: Any?) : ItemFilter,
    OnApplyWindowInsetsListener,
    FeatureManager.Callback,
    CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    SurfaceRequest.TransformationInfoListener {

    constructor(
        observer: Function2<*, *, *>,
    ) : this(15, observer)

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Each branch pads one view by the system insets; returning the insets unchanged lets
        // child views see them as well.
        when (tag) {
            2 -> {
                // h = RankingFilterFragment instance
                val b = insets.getInsets(519)
                val h = target as RankingFilterFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            12 -> {
                // h = ImageOverlayFragment instance
                val b = insets.getInsets(519)
                val h = target as ImageOverlayFragment
                val bar = h.binding.footer
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Keeps the footer's own small spacing above the bottom inset; for example, 8 px
                // of spacing plus a 48 px inset gives a 56 px margin.
                l.bottomMargin =
                    h.resources.getDimensionPixelSize(R.dimen.spacing_general_small) + b.bottom
                bar.layoutParams = l
                return insets
            }
            18 -> {
                // h = SettingsEditProfileDateOfBirthFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsEditProfileDateOfBirthFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            19 -> {
                // h = SettingsEditProfileEmailFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsEditProfileEmailFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            20 -> {
                // h = SettingsEditProfileNameFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsEditProfileNameFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            21 -> {
                // h = SettingsEditProfilePasswordFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsEditProfilePasswordFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            25 -> {
                // h = SettingsEditProfileRoleFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsEditProfileRoleFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            26 -> {
                // h = SettingsEditProfileStartNumberFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsEditProfileStartNumberFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            28 -> {
                // h = SettingsFeaturesFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsFeaturesFragment
                val bar = h.binding.toolbar
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right

                l.topMargin = b.top
                bar.layoutParams = l
                return insets
            }
            else -> {
                // h = SettingsPinCodeFragment instance
                val b = insets.getInsets(519)
                val h = target as SettingsPinCodeFragment
                val bar = h.binding.content
                val l = bar.getLayoutParams() as ViewGroup.MarginLayoutParams
                l.leftMargin = b.left
                l.rightMargin = b.right
                l.topMargin = b.top
                l.bottomMargin = b.bottom
                bar.layoutParams = l
                return insets
            }
        }
    }

    
    override fun onTransformationInfoUpdate(i: SurfaceRequest.TransformationInfo) {
        // target = output config -> rotation target map

        for (entry in (target as Map<TargetKey, RotationTarget>)) {
            var degrees = i.rotationDegrees - entry.key.rotationDegrees

            // Mirroring flips the direction of rotation, so the relative angle is negated.
            if (entry.key.mirroring) {
                degrees = -degrees
            }

            // Brings the angle into 0..359 even when it is negative: -90 gives (-90 + 360) % 360 =
            // 270.
            entry.value.onRotation(((degrees % 360) + 360) % 360, -1)
        }
    }

    override fun matchesFilter(o: Any?): Int {
        // h = item being checked
        // u = reference it is matched against
        val h = o as ChatRepository3
        val u = target as PoiCacheDao
        val y1 = u.key
        val x1 = h.key
        // Matches by the item's own key or the key derived through FilterKeys, and only counts it
        // when accepts() also agrees; returns 1 for a match, 0 otherwise.
        if ((x1 == y1 || x1 == FilterKeys.keyOf(u)) && h.accepts(u, false)) {
            return 1
        }
        return 0
    }

    override fun onImageAvailable(reader: ImageReaderProxy) {
        // h = callback receiving image
        val h = target as BillingEventService
        try {
            val image = reader.acquireLatestImage()

            // A null image and an IllegalStateException are both reported as the same capture
            // error, so the callback gets exactly one call either way.
            if (image != null) {
                h.onImageAcquired(image)
            } else {
                h.onImageError(
                    ImageCaptureException("Failed to acquire latest image", null as Throwable?),
                )
                return
            }
        } catch (k: IllegalStateException) {
            h.onImageError(ImageCaptureException("Failed to acquire latest image", k))
        }
    }

    override fun onCompleted(enabled: Boolean) {
        // h = error message to report
        val h = target as String?

        if (enabled) {
            try {
                val report = Link(h)
                // Writes only reports with both a message and a timestamp; any failure while
                // parsing or writing is dropped so the callback never throws.
                if (report.message != null && report.timestamp != null) {
                    InstrumentFiles.writeFile(report.fileName, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Despite its name this removes target from the registry; a new list is assigned under the
     * lock so that readers holding the old list are unaffected.
     */
    fun registerListener() {
        // h = listener instance taken out of the global list
        val h = target as Function2<*, *, *>

        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.listeners = (ListenerRegistry.listeners as List<Any?>).minus(h)
        }
    }

    override fun attachCompleter(e: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string is only a description of the future, not its value.
        return when (tag) {
            6 -> {
                (target as WaitForRepeatingRequestStart).future = e
                "WaitForRepeatingRequestStart[$target]"
            }

            7 -> {
                val h = target as Deferred<*>
                h.invokeOnCompletion(DispatchLambda(11, e, h))
                "Deferred.asListenableFuture"
            }

            14 -> {
                // u = future whose result is forwarded to the completer
                val b = ExecutorProvider.directExecutor()
                val u = target as ListenableFuture<*>
                // Passing false means cancelling the adapter's future does not cancel u; the
                // result is forwarded on the calling thread.
                PropagationHelper.propagate(false, u, e, b)
                "nonCancellationPropagating[$u]"
            }

            22 -> {
                // h = SettableFuture holder
                val h = target as SettableFutureHolder
                h.completer = e
                val u = h.hashCode()
                "SettableFuture hashCode: $u"
            }

            else -> {
                (target as CloseableSurfaceOutput).closeCompleter = e
                "SurfaceOutputImpl close future complete"
            }
        }
    }
}
