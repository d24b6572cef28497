package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.timeline.TimelineCallback
import event.ActiveEventHolder
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import sheet.EventSheetContent
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import theme.AppTheme

/**
 * One class serves several composable bodies; kind picks the body and target is the object it
 * closes over, cast to the type that body expects. The compiled form it had is in
 * FragmentComposeLambdaLeftOut.kt; callers still pass it where a compiled composable lambda
 * (p1, composer, changed) is expected, so invoke hands the call to a composable lambda.
 */
class FragmentComposeLambda(
    private val kind: Int,
    private val target: Any
) : Function3<Any, Any, Any, Any> {

    private val content: @Composable (Any?) -> Unit = { p1 -> Content(p1) }

    // The compiler already made content a composable lambda; wrapped in another one, the outer's call casts it to a
    // three-argument function, which Kotlin's arity check refuses (it takes the lambda for a Function2 first).
    private val lambda = content as androidx.compose.runtime.internal.ComposableLambda

    override operator fun invoke(p1: Any, p2: Any, p3: Any): Any {
        lambda.invoke(p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(p1: Any?) {
        when (kind) {
            // The map options sheets; p1 is the sheet's dismiss action.
            0 -> AppTheme(false) {
                MapActionLambda(target as RouteMapFragment, p1 as () -> Unit).Content()
            }

            3 -> AppTheme(false) {
                MapActionLambda(9, target as TrackingMapFragment, p1 as () -> Unit).Content()
            }

            2 -> {
                val eventName = ActiveEventHolder.name()
                val eventColor = Color(ActiveEventHolder.color())
                val fragment = target as TimelineFragment
                // Rebuilt only when the fragment or its view model changes, as the compiled form
                // remembered them.
                val onAction = remember(fragment) { TimelineCallback(fragment, 9) }
                val eventViewModel = fragment.timelineViewModel
                val onSave = remember(eventViewModel) { eventViewModel::saveOpenedEvent }
                EventSheetContent(eventName, eventColor, { onAction() }, onSave)
            }
        }
    }
}
