/*
 * Resolves a value from the captured object by a fixed numeric kind. Kinds 1, 2, 3 and 22 invoke a
 * provider and require a ViewModelStoreOwner back, kinds 7 and the fallback hand back the captured
 * object itself, and kind 8 delegates to another DispatchLambda. Both fields are set once at
 * construction, so every call to compute takes the same branch.
 */
package app.dispatch7

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.Producer
import coil.size.Scale
import com.google.android.gms.measurement.internal.w1_2
import app.compare.ActivityFragmentSupplier
import java.security.cert.X509Certificate
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import owners.OwnerProducer
import app.timetable.FragmentArgumentsProvider
import app.weather.WeatherSheetArgumentsLambda

/**
 * No-argument lambda whose body is picked by [_arity] and which works on the captured value [_b].
 */
class DispatchLambda(
    val _arity: Int,
    val _b: Any,
) : kotlin.jvm.internal.Lambda<Any?>(0), Producer<Any?> {
    /**
     * Each branch casts _b to the type its kind expects, so pairing a kind with a value of another
     * type throws ClassCastException instead of returning null.
     */
    override fun compute(): Any? {
        val b = _b
        when (_arity) {
            1 -> {
                val p0 = b as OwnerProducer
                // A null result or one that is not a ViewModelStoreOwner throws here instead of
                // being passed on.
                return p0.invoke() as ViewModelStoreOwner
            }
            2 -> {
                val p0 = b as FragmentArgumentsProvider
                return p0.invoke() as ViewModelStoreOwner
            }
            3 -> {
                val p0 = b as ActivityFragmentSupplier
                return p0.invoke() as ViewModelStoreOwner
            }
            // Returns the captured object directly; nothing is invoked.
            7 -> { return b as RaceDetailBottomSheetFragment }
            // Resolves one nesting level per call, so an outer kind 8 wrapping an inner kind 7
            // returns the inner's RaceDetailBottomSheetFragment, which must then pass the
            // ViewModelStoreOwner cast.
            8 -> { return (b as DispatchLambda).compute() as ViewModelStoreOwner }
            22 -> {
                val p0 = b as WeatherSheetArgumentsLambda
                return p0.invoke() as ViewModelStoreOwner
            }
            // Kinds 0, 4 to 6, 9 to 21 and 23 to 28 are left out of the build (DispatchLambdaLeftOut); nothing builds them.
            else -> { return b as WeatherAlertDetailBottomSheet }
        }
    }
}
