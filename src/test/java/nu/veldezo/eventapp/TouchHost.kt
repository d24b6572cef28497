package nu.veldezo.eventapp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** A finger's taps: a touch down and up at a view's centre, sent to its window's root as the screen sends them. */
object TouchHost {

    /** Taps the centre of [view]: a 0-px, hidden, covered or off-screen control does not get the tap. */
    fun tap(view: View) {
        assertTrue("$view is not shown", view.isShown)
        assertTrue("$view is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("$view's centre ($x, $y) lies off the screen", x < view.rootView.width && y < view.rootView.height && x >= 0 && y >= 0)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        ShadowLooper.idleMainLooper()
    }

    /** A finger on [view] drags it up by [by] px, in small moves a frame apart, rests and lifts (as a sheet is pulled up, no fling). */
    fun dragUp(view: View, by: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, down + step * 16L + (step / 11) * 64L, action, x, y - by * minOf(step, 10) / 10, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper(16L + (step / 10) * 64L, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        AppHost.settle()
    }

    /** Taps the shown view under [root] whose words (its text, or an icon's description) are [words]. */
    fun tap(root: View, words: String) = tap(withWords(root, words) ?: throw AssertionError("no \"$words\" in ${AppHost.texts(root)}"))

    /** Scrolls the lists around the view under [root] with the words [words] until the whole view is on the screen. */
    fun scrollTo(root: View, words: String) {
        scrollTo(withWords(root, words) ?: throw AssertionError("no \"$words\" in ${AppHost.texts(root)}"))
    }

    /** Scrolls the lists around [view] until the whole view is on the screen. */
    fun scrollTo(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
    }

    /** The shown view under [root] whose text or content description is [words], if any. */
    fun withWords(root: View, words: String): View? = when {
        !root.isShown -> null
        (root as? TextView)?.text?.toString()?.trim() == words || root.contentDescription?.toString() == words -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withWords(root.getChildAt(it), words) }
        else -> null
    }
}
