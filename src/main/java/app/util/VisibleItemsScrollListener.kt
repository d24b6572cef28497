/*
 * On each scroll, finds the first and last positions in the layout manager's range that are at
 * least half visible, and reports the edge that moved. The last one is reported when scrolling
 * down or right, and the first when scrolling up or left. Each edge is stored even when not
 * reported, so a position is reported again only after it changes.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class VisibleItemsScrollListener(
    private val helper: VisibleItemsHelper,
    private val callback: (position: Int) -> Unit,
    private val startIndex: Ref.IntRef,
    private val endIndex: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val startIndex = helper.layoutManager.findFirstVisibleItemPosition()
        val endIndex = helper.layoutManager.findLastVisibleItemPosition()
        if (startIndex >= 0 && endIndex >= 0) {
            val firstVisible = helper.run {
                (startIndex..endIndex).firstOrNull { isItemVisible(it) }
            }
            // Searches from the last position backwards
            val index = helper.run {
                (startIndex..endIndex).firstNotNullOfOrNull {
                    (endIndex + startIndex - it).takeIf {
                        isItemVisible(it)
                    }
                }
            }
            // Given how the helper passes the Refs, this.startIndex holds the last reported
            // trailing position.
            if (index != null && index != this.startIndex.element) {
                if (dy > 0 || dx > 0) {
                    callback.invoke(index)
                }
                this.startIndex.element = index
            }

            // this.endIndex holds the last leading position, so a first visible item is reported
            // only when it differs from it.
            if (firstVisible != null && firstVisible != this.endIndex.element) {
                if (dy < 0 || dx < 0) {
                    callback.invoke(firstVisible)
                }
                this.endIndex.element = firstVisible
            }
        }
    }
}
