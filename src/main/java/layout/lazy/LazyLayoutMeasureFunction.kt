/*
 * Measures through the layout info's scope after adding fixed offsets to the requested size and
 * clamping each dimension to the packed constraints.
 */
package layout.lazy

import app.density.ConstraintUtils
import intervals.LazyLayoutInfo
import kotlin.jvm.internal.Lambda

// Offsets the requested size and constrains it before measuring.
class LazyLayoutMeasureFunction(
    val lazyLayoutInfo: LazyLayoutInfo,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int
) : Lambda<Any>(3), Function3<Int, Int, Function1<Any?, Any?>, Any> {
    override fun invoke(p1: Int, p2: Int, p3: Function1<Any?, Any?>): Any {
        // For example, p1 of 100 with offsetX 8 gives 108 before clamping.
        val x = p1 + offsetX
        val width = ConstraintUtils.constrainWidth(x, constraints)
        val height = ConstraintUtils.constrainHeight(p2 + offsetY, constraints)
        return lazyLayoutInfo.scope.measure(width, height, emptyMap(), p3)
    }
}
