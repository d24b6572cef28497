package app.chat4

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.sort.TicketItemViewData
import app.tickets.TicketPagerAdapter
import app.viewer.TicketViewerFragment
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class TicketPageListener(val viewModel: TicketViewerFragment, val ticketItems: List<*>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // only requires the fragment's view model to be initialized; the page change needs no further work
        viewModel.viewModel
        // Reads only; nothing is changed on page selection.
        ticketItems.size
    }

    private val pager: ViewPager? get() = viewModel.binding?.pager as? ViewPager

    /** Shows [tickets] in the viewer's pager; the adapter is made on the first call and reused. */
    fun update(tickets: List<TicketItemViewData>) {
        val pager = pager ?: return
        val adapter = pager.adapter as? TicketPagerAdapter
            ?: TicketPagerAdapter(pager.resources.getColor(R.color.textOnboardingText, pager.context.theme), false)
                .also { pager.adapter = it }
        adapter.items = tickets
        adapter.notifyDataSetChanged()
    }

    /** Closes the viewer (its close button). */
    fun stop() {
        viewModel.activity?.onBackPressed()
    }

    /** Turns the shown ticket over (its info button): a half turn about the vertical axis, and back. */
    fun flip(view: View) {
        val pager = pager ?: return
        val adapter = pager.adapter as? TicketPagerAdapter ?: return
        val shown = adapter.views[pager.currentItem]?.view ?: return
        view.isSelected = !view.isSelected
        shown.animate().rotationY(if (view.isSelected) 180f else 0f).start()
    }
}
