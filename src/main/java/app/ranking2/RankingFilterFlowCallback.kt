/*
 * Adapts a three-argument callback: method 0 ignores it, and any other method asks the Flow passed
 * as the first argument to lay out again.
 */
package app.ranking2

import androidx.constraintlayout.helper.widget.Flow

class RankingFilterFlowCallback(private val method: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (method) {
            // Filter selection callback, nothing to do
            0 -> Unit
            1 -> (first as Flow).requestLayout()
            else -> (first as Flow).requestLayout()
        }
    }
}
