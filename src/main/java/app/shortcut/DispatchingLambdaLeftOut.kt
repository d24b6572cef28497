// Left out of the build (README): members of DispatchingLambda that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.shortcut

import android.os.Build
import androidx.compose.ui.node.E_2
import app.compose.lambda.DispatchLambda
import app.sort.SortComparator
import app.ui.theme.ThemeColors
import app.events.EdgeToEdgeUtils
import colors.ColorUtilsKt
import composition.ComposableContent
import explore.ExploreItemColumnContent
import explore.ExploreItemKeyLambda
import layout.lazy.LazyRowScope
import systemui.LightContentTransforms
import systemui.SystemBarsController
import windowinsets.FlowUtils
import app.subscription.SubscriptionState

object DispatchingLambdaLeftOut {
    // Cases of DispatchingLambda.invoke(o1) over its kind and target.
    fun invokeLeftOut(kind: Int, target: Any, o1: Any?): Any {
        when (kind) {
            5 -> {
                (target as E_2).b()
                return Unit
            }
            23 -> {
                val e_ = o1 as LazyRowScope
                // The events are sorted before use, so the item count, keys and content all read
                // the same ordered list.
                val list = (target as ArrayList<Event>).sortedWith(SortComparator(5))
                val m_ = ScreenTransform(19)
                val size = list.size
                val d_ = DispatchLambda(28, m_, list)
                val l_ = ExploreItemKeyLambda(list, 3)
                val m_1 = ExploreItemColumnContent(list, 1)
                e_.items(size, d_, l_, ComposableContent(-632812321, m_1, true))
                return Unit
            }
            else -> {
                // Applies the theme background to both system bars with dark bar icons. Every step
                // is skipped when the controller has no source or window.
                val color = ThemeColors.backgroundColor
                val b1 = LightContentTransforms.transformColorForLightContent
                val b2 = target as SystemBarsController
                val c1 = b2.source
                if (c1 != null) {
                    (c1.flowUtils as FlowUtils).setLightStatusBars(false)
                }
                val b3 = b2.window
                if (b3 != null) {
                    b3.setStatusBarColor(ColorUtilsKt.toArgb(color))
                }
                if (c1 != null) {
                    (c1.flowUtils as FlowUtils).setLightNavigationBars(false)
                }
                // Navigation bar contrast is turned off only on API 29 and above.
                if (Build.VERSION.SDK_INT >= 29 && b3 != null) {
                    EdgeToEdgeUtils.disableNavigationBarContrast(b3)
                }
                if (b3 != null) {
                    b3.setNavigationBarColor(ColorUtilsKt.toArgb(color))
                }
                // Returns a new SubscriptionState every call.
                return SubscriptionState()
            }
        }
        return Unit
    }
}
