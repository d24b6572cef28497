package app.chat

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * Paging selector of the viewers: one dot per page in a horizontal strip; a tap on a dot goes to
 * its page and [select] marks the current one.
 */
class ChatMainPager(val activity: Activity, val context: Context) {

    private val dots = ArrayList<View>()
    private var container: HorizontalScrollView? = null

    /**
     * Fills [container] with a dot for each of [items]. [style] 1 draws light dots for the dark image
     * viewer, any other value dark dots.
     */
    fun bind(container: HorizontalScrollView, items: List<*>, onPageSelected: (Int) -> Unit, style: Int) {
        this.container = container
        container.removeAllViews()
        dots.clear()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val density = context.resources.displayMetrics.density
        val size = (8 * density).toInt()
        val margin = (4 * density).toInt()
        val color = if (style == 1) Color.WHITE else Color.DKGRAY
        for (position in items.indices) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
            dot.alpha = UNSELECTED_ALPHA
            dot.setOnClickListener { onPageSelected(position) }
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, margin, margin, margin)
            row.addView(dot, params)
            dots.add(dot)
        }
        container.addView(row)
    }

    /** The page [select] marked last; -1 before any. */
    var currentPage = -1
        private set

    /** Marks the dot of [index] and scrolls it into view; an index outside the pages marks none. */
    fun select(index: Int) {
        currentPage = index
        dots.forEachIndexed { position, dot -> dot.alpha = if (position == index) 1f else UNSELECTED_ALPHA }
        val dot = dots.getOrNull(index) ?: return
        container?.let { it.smoothScrollTo(dot.left - (it.width - dot.width) / 2, 0) }
    }

    /** Marks [page] again, e.g. after a layout change moved the strip, so its dot is scrolled into view anew. */
    fun updatePage(page: Int) = select(page)

    private companion object {
        const val UNSELECTED_ALPHA = 0.4f
    }
}
