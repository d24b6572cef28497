// Left out of the build (README): the drag-shadow branch of FollowingResultHandler; it calls Compose UI
// internals under R8 names (V0.e_2, S0.b_2, E1.d_2, m1.I_2, m1.v_2) that no served library has.
package app.following

import m1.I_2
import m1.v_2

class FollowingResultHandlerLeftOut(
    private val receiver: Any?,
    private val branch: Int
) {
    fun invokeLeftOut(p1: Any?, p2: Any?, p3: Any?): Any {
        when(branch) {
            else -> {
                // This branch is only ever invoked with a null first argument
                if (p1 != null) {
                    throw ClassCastException()
                }
                // The size comes from the second argument and the draw block from the third; the
                // result of the final call is returned as given.
                val size = (p2 as V0.e_2).a
                val drawBlock = p3 as (Any?) -> Any?
                val view = receiver as v_2
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // Density and font scale are read from the view's own resources, so the shadow
                // follows the current display and text settings.
                val shadowBuilder = S0.b_2(E1.d_2(density, fontScale), size, drawBlock)
                return I_2.a.a(view, null, shadowBuilder)
            }
        }
    }
}
