package app.chat4

import app.viewer.TicketViewerFragment
import androidx.viewpager2.widget.ViewPager2

class TicketPageListener(val viewModel: TicketViewerFragment, val ticketItems: List<*>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // only requires the fragment's view model to be initialized; the page change needs no further work
        viewModel.viewModel
        // Reads only; nothing is changed on page selection.
        ticketItems.size
    }
}
