package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.following.FollowingCallback
import app.following.FollowingResultHandler
import recycler.ItemTouchCallback
import recycler.ListItemHolder

class SwipeCallback(followingResultHandler: FollowingResultHandler, @JvmField val adapterCallback: FollowingCallback) : ItemTouchCallback() {
    /**
     * lastPosition is -1 when no position has been recorded.
     */
    @JvmField
    var lastPosition = -1

    init {
        // A value of -1 marks the max scroll speed as not yet computed. Swipe direction 4 is
        // ItemTouchHelper.LEFT.
        cachedMaxScrollSpeed = -1
        defaultSwipeDirs = 4
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ListItemHolder) {
        viewHolder.clearTouchState()
    }
}
