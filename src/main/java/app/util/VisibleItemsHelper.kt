/*
 * Reports to a callback the RecyclerView positions whose items are at least half on screen, for a
 * LinearLayoutManager. For each callback, observeVisibleItems adds a scroll listener and, when
 * observing is enabled, an adapter observer that sets up a one-time pre-draw pass. All of these
 * share two Int Refs, starting at -1, that hold the last reported positions. The first report
 * comes before a draw once items exist, and later reports come on scroll. visibilityCache keeps
 * each callback's listener and observer.
 */
package app.util

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import kotlin.jvm.internal.Ref

class VisibleItemsHelper(
    val layoutManager: LinearLayoutManager,
    val recyclerView: RecyclerView,
    val adapter: RecyclerView.Adapter<*>,
    val observeAdapterChanges: Boolean = true,
    val enabledCondition: (() -> Any?)? = null
) {
    /** Form with the condition given and the adapter always observed; [defaults] is unused. */
    constructor(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        enabledCondition: (() -> Any?)?,
        defaults: Int
    ) : this(layoutManager, recyclerView, adapter, true, enabledCondition)

    /**
     * These scratch rects are reused by every isItemVisible call, so calls must not overlap across
     * threads.
     */
    private val visibleRect = Rect()
    private val itemRect = Rect()
    val visibilityCache = HashMap<(position: Int) -> Unit, Pair<VisibleItemsScrollListener, VisibleItemsAdapterObserver?>>()

    fun observeVisibleItems(callback: (position: Int) -> Unit) {
        val startIndex = Ref.IntRef().apply { element = -1 }
        val endIndex = Ref.IntRef().apply { element = -1 }
        // The Refs are passed swapped: the scroll listener's startIndex is this endIndex, and its
        // endIndex is this startIndex.
        val scrollListener = VisibleItemsScrollListener(this, callback, endIndex, startIndex)
        recyclerView.addOnScrollListener(scrollListener)

        visibilityCache[callback] = if (observeAdapterChanges) {
            val observer = VisibleItemsAdapterObserver(this, callback, startIndex, endIndex)
            // With an empty adapter, the observer waits for data and is cached. Otherwise
            // onChanged runs now, scheduling the pre-draw pass, and only the scroll listener is
            // cached.
            if (adapter.itemCount == 0) {
                adapter.registerAdapterDataObserver(observer)
                scrollListener to observer
            } else {
                observer.onChanged()
                scrollListener to null
            }
        } else {
            scrollListener to null
        }
    }

    // An item counts as visible when at least half of its width and height are on screen
    fun isItemVisible(position: Int) = layoutManager.findViewByPosition(position)?.run {
        val view = this
        visibleRect.apply { view.getGlobalVisibleRect(this) }.run {
            // Clamps a negative top to zero, since top + (-top) is 0.
            top.takeIf { top < 0 }?.let { top + (it * -1) }?.also { top = it }
            itemRect.set(view.left, view.top, view.right, view.bottom)

            // Example: an item 200 pixels tall passes with 100 pixels visible and fails with 99;
            // width is checked the same way.
            width() >= itemRect.width() * 0.5 && height() >= itemRect.height() * 0.5
        }
    } ?: false
}
