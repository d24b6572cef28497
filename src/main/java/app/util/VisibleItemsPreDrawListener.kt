/*
 * Runs one initial visibility pass before a draw. Once the layout manager reports valid first and
 * last positions, the listener removes itself and invokes the callback for each position in that
 * range that is at least half visible. It stores the layout manager's first position in startIndex
 * and the last reported position in endIndex.
 */
package app.util

import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class VisibleItemsPreDrawListener(
    private val helper: VisibleItemsHelper,
    private val callback: (position: Int) -> Unit,
    private val startIndex: Ref.IntRef,
    private val endIndex: Ref.IntRef
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // While the condition returns false, the pass is skipped and the listener stays
        // registered, so it retries before the next draw. Returning true lets every draw go ahead.
        if (helper.enabledCondition?.invoke() == false) return true

        val startIndex = helper.layoutManager.findFirstVisibleItemPosition()
        val endIndex = helper.layoutManager.findLastVisibleItemPosition()
        // Both positions are -1 before any item is laid out, so the listener keeps waiting.
        if (startIndex >= 0 && endIndex >= 0) {
            helper.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
            this.startIndex.element = startIndex
            for (i in startIndex..endIndex) {
                if (helper.isItemVisible(i)) {
                    if (i != endIndex) {
                        this.endIndex.element = i
                        callback.invoke(i)
                    } else if (helper.isItemVisible(i)) {
                        this.endIndex.element = i
                        callback.invoke(i)
                    }
                }
            }
        }
        return true
    }
}
