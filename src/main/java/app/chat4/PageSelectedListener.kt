package app.chat4

import androidx.viewpager.widget.ViewPager
import app.viewer.ImageViewerFragment
import app.viewer.PurchasesViewerFragment

/**
 * Page changes of the viewers' pagers: kind 0 belongs to the image viewer (the page's message is
 * bound and its save and share controls shown), kind 1 to the purchases viewer (only the paging
 * selector follows).
 */
class PageSelectedListener(val owner: Any, val kind: Int) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as ImageViewerFragment
                val message = fragment.messages.getOrNull(position) ?: return
                fragment.selectedIndex = position
                fragment.pagingSelector.select(position)
                fragment.bindMessage(message)
                ActionClickListener.showMediaActions(fragment, message)
            }
            else -> (owner as PurchasesViewerFragment).pagingSelector?.select(position)
        }
    }
}
