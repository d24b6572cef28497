package nu.veldezo.eventapp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/** A finger on the screen: touches go in through the window, as Android delivers them, not to a chosen view. */
object Touch {

    /** Puts a finger down and lifts it at the middle of [view]'s place on the screen; the window decides who gets it. */
    fun tap(view: View) {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        val window = view.rootView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHost.settle(3)
    }
}
