/*
 * Packs a type code, a target and an argument into a no-argument function, so a piece of work can
 * be created now and run later, for example as a click handler. Invoking it picks a branch by the
 * type code and casts the target and argument to what that branch needs. Types 1 and 2 return a
 * built value, and every other branch performs a side effect and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package explore

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.nav.WeatherForecastAction
import app.race.ui.ContextUtils.Companion.navigateSafe
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import java.io.IOException
import java.time.ZonedDateTime
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import app.event.model.DailyForecast
import model.EventItem
import nu.veldezo.event_core.feature.weather.WeatherForecastOption as Option
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import okhttp3.internal.http2.ErrorCode
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import app.util.ColorResolver.dpToPx
import okhttp3.internal.closeQuietly

/** Deferred actions: navigation and click callbacks, camera fitting and a few library callbacks. */
class ExploreAsyncAction(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Takes the argument before the target and passes both on to the primary constructor in that
     * constructor's own order.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, argument: Any?, target: Any?, reversed: Boolean) : this(type, target, argument)

    /**
     * The casts do not depend on the type code, so a target or argument of the wrong class throws
     * ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (type) {
        // Opens the weather forecast destination for the clicked day and passes its date as a
        // string.
        0 -> {
            val navController = (target as ExploreFragment).navController
            val date = (argument as DailyForecast).date.toString()
            navigateSafe(navController, WeatherForecastAction(date))
            Unit
        }
        // Builds a non-nullable simple type for a type parameter from its type constructor, with
        // empty attributes and no type arguments. The member scope is created lazily as the
        // intersection of the parameter's upper bounds.
        1 -> {
            val descriptor = argument as AbstractTypeParameterDescriptor
            val typeAttributes = TypeAttributes.Companion
            KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
                typeAttributes.empty,
                descriptor.typeConstructor,
                Collections.emptyList(),
                false,
                LazyScopeAdapter(LockBasedStorageManager.NO_LOCKS) {
                    TypeIntersectionScope.create("Scope for type parameter " + descriptor.name.asString(), descriptor.upperBounds)
                },
            )
        }
        2 -> {
            // Overridden descriptors, each substituted with the target substitutor
            val result = SmartList<FunctionDescriptor>()
            for (overridden in (argument as FunctionDescriptorImpl).overriddenDescriptors) {
                result.add(overridden.substitute(target as TypeSubstitutor))
            }
            result
        }
        // LatLngBounds.Builder cannot build from zero points, so an empty route produces no
        // bounds. A null selfie map skips the 24 dp padded camera move, so in either case nothing
        // happens.
        3 -> {
            (target as List<LatLng>).takeIf { it.isNotEmpty() }?.let { path ->
                LatLngBounds.Builder().apply {
                    path.forEach { include(it) }
                }.build()
            }?.let { bounds ->
                (argument as ScreenSlideShareResultSelfieFragment).selfieMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(24))
                )
            }
            Unit
        }
        // Passes the chosen date to the target callback and discards its result.
        4 -> {
            (target as (ZonedDateTime) -> Any?).invoke(argument as ZonedDateTime)
            Unit
        }
        // Hands the event's id, not the event itself, to the target callback.
        5 -> {
            (target as (String) -> Any?).invoke((argument as EventItem).id)
            Unit
        }
        6 -> {
            // Reads frames until the stream ends, then closes the connection with matching error codes
            val connection = argument as Http2Connection
            val reader = target as Http2Reader
            // These stay INTERNAL_ERROR if anything other than an IOException escapes, and the
            // finally block then closes with that code.
            var connectionErrorCode = ErrorCode.INTERNAL_ERROR
            var streamErrorCode = ErrorCode.INTERNAL_ERROR
            var errorException: IOException? = null
            try {
                // Passing true makes the first frame a required SETTINGS frame, and a false result
                // means the stream ended before it. Each later call dispatches one frame to the
                // reader runnable until end of stream.
                if (!reader.nextFrame(true, connection.readerRunnable)) {
                    throw IOException("Required SETTINGS preface not received")
                }
                while (reader.nextFrame(false, connection.readerRunnable)) {
                }
                // A clean end of input closes the connection with NO_ERROR and cancels any streams
                // that are still open.
                connectionErrorCode = ErrorCode.NO_ERROR
                streamErrorCode = ErrorCode.CANCEL
            } catch (e: IOException) {
                errorException = e
                connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                streamErrorCode = ErrorCode.PROTOCOL_ERROR
            } finally {
                connection.close(connectionErrorCode, streamErrorCode, errorException)
                reader.closeQuietly()
            }
            Unit
        }
        else -> {
            (target as (Option) -> Any?).invoke(argument as Option)
            // Any other type code forwards the chosen weather forecast option to the target
            // callback.
            Unit
        }
    }
}
