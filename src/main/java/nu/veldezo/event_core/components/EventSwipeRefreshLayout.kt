package nu.veldezo.event_core.components

import event.ActiveEventHolder
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class EventSwipeRefreshLayout(context: Context, attributeSet: AttributeSet?) :
    SwipeRefreshLayout(context, attributeSet) {

    init {
        // Change color
        setColorSchemeColors(ActiveEventHolder.getColor())
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartX = 0f

    /**
     * Horizontal drags are left to children so only vertical pulls trigger a refresh.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the x-coordinate when the initial touch occurs
                touchStartX = event.x
                // Still handed to super so it can track the gesture start.
                super.onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Check if the horizontal movement exceeds the threshold
                val deltaX = Math.abs(event.x - touchStartX)
                // Once the drag passes the touch slop sideways, interception is refused for that
                // move.
                if (deltaX > touchSlop) {
                    // Disallow intercepting touch events for horizontal swipes
                    false
                } else {
                    // Delegate to super for vertical swipes
                    super.onInterceptTouchEvent(event)
                }
            }
            else -> super.onInterceptTouchEvent(event)
        }
    }
}
