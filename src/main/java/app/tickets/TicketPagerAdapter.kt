/*
 * Pages tickets in a ViewPager, showing one TicketItemView per entry in items. Views are cached in
 * views, keyed by page position, and that same Int position is returned from instantiateItem as
 * the page key. A cached view is reused whenever its position is instantiated again, and each time
 * it is rebound to items[i] and given a new click handler.
 */
package app.tickets

import android.view.View
import android.view.ViewGroup
import app.compose.lambda.DispatchLambda
import app.eventlist.ClickHandler
import app.sort.TicketItemViewData
import app.tickets2.TicketViewWithType
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.tickets.view.TicketItemView
import androidx.viewpager.widget.PagerAdapter

class TicketPagerAdapter(
    val contactTextColor: Int,
    val usingExternalImageMeta: Boolean,
) : PagerAdapter() {

    var clickListener: DispatchLambda? = null
    var items: List<TicketItemViewData> = emptyList()

    /**
     * The keys are boxed Int positions. destroyItem looks up by position and isViewFromObject by
     * the key from instantiateItem, and because these are the same Int the two lookups agree.
     */
    val views = LinkedHashMap<Any, TicketViewWithType>()

    val showsTicketOwners: Boolean = true

    val ticketBackgroundPlaceholderResId: Int? = R.drawable.close_placeholder_ticket

    override fun getCount(): Int {
        return items.size
    }

    override fun destroyItem(collection: ViewGroup, position: Int, any: Any) {
        // Only the view is detached here. Its cache entry stays, so the next instantiateItem for
        // that position reuses the same view.
        collection.removeView(views[position]?.view)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return views[any]?.view === view
    }

    // Every page is reported as changed, so the pager recreates all pages on a data update
    override fun getItemPosition(any: Any): Int {
        return -2
    }

    override fun instantiateItem(viewGroup: ViewGroup, i: Int): Any {
        // These settings are applied only when a position's view is first created, so later
        // changes to the fields do not reach views that are already cached.
        val viewWithType = views.getOrPut(i) {
            val ticketItemView = TicketItemView(viewGroup.context)
            ticketItemView.ticketBackgroundPlaceholderResId = ticketBackgroundPlaceholderResId
            ticketItemView.usingExternalImageMeta = usingExternalImageMeta
            ticketItemView.showsNoTicketOwnerText = false
            ticketItemView.showsTicketOwners = showsTicketOwners
            ticketItemView.setContactTextColor(contactTextColor)
            TicketViewWithType(ticketItemView)
        }
        val view = viewWithType.view
        // A new ClickHandler carrying the position and code 3 replaces the listener on every bind.
        // items[i] throws if i is not below items.size.
        view.setOnClickListener(ClickHandler(i, 3, this))
        view.setContent(items[i])
        viewGroup.addView(view)
        return i
    }
}
