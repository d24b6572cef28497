package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.following.FollowingCallback
import app.following.FollowingResultHandler
import androidx.recyclerview.widget.ItemTouchHelper

// A value of -1 marks the max scroll speed as not yet computed. Swipe direction 4 is
// ItemTouchHelper.LEFT.
class SwipeCallback(private val followingResultHandler: FollowingResultHandler, @JvmField val adapterCallback: FollowingCallback) : ItemTouchHelper.SimpleCallback(0, 4) {
    /**
     * visibleItemPosition is -1 when no position has been recorded.
     */
    @JvmField
    var visibleItemPosition = -1

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getDefaultUIUtil().clearView(viewHolder.itemView)
    }

    /** Rows are only swiped, never dragged. */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /** The handler gets the swipe direction and the swiped row's adapter position. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        followingResultHandler(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
