/*
 * Handles layout changes by acting on `target`, which it casts according to `type`. Type 0
 * rechecks the chat scroll height, 1 reapplies the pager's current page, and 2 schedules a
 * carousel scroll when the view's bounds moved. Other types do nothing.
 */
package app.chat.helpers

import android.view.View
import app.chat.ChatMainPager
import app.events.ScrollToPositionTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.garnoro.close.ui.chat.ChatFragment

class LayoutChangeDispatcher(val type: Int, val target: Any) : View.OnLayoutChangeListener {

    // type selects which call onLayoutChange makes on the target
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            0 -> (target as ChatFragment).checkChatScrollHeight()
            1 -> { val mainPager = target as ChatMainPager; mainPager.updatePage(mainPager.currentPage) }
            2 -> {
                val layoutManager = target as CarouselLayoutManager
                // Bounds that did not change are ignored. post runs the scroll after the current
                // layout pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(ScrollToPositionTask(24, layoutManager))
                }
            }
        }
    }

}
