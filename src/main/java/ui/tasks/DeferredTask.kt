/*
 * A Runnable that carries one int value and a payload. When run, it either reports a font
 * retrieval failure with that value as the reason code, or moves a purchases pager to that value
 * as the page index.
 */
package ui.tasks

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.viewer.PurchasesViewerFragment
import androidx.core.content.res.ResourcesCompat.FontCallback as FontRequestCallback

class DeferredTask(
    @JvmField val hashCodeValue: Int,
    @JvmField val tag: Int,
    @JvmField val data: Any?
) : Runnable {

    public override fun run(): Unit {
        val data = data
        // tag selects which deferred action runs
        val i = tag
        // A tag other than 0 or 1 does nothing.
        when (i) {
            0 -> (data as FontRequestCallback).onFontRetrievalFailed(hashCodeValue)
            1 -> {
                val fragment: PurchasesViewerFragment = data as PurchasesViewerFragment
                fragment.pagingSelector?.select(hashCodeValue)
                val binding = fragment.binding
                binding.purchasesViewPager.setCurrentItem(hashCodeValue)
                // Clears startPosition once the pager has been moved to that page.
                fragment.startPosition = null
            }

        }
    }

}
