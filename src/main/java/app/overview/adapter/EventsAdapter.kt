/*
 * Fills a RecyclerView from a mixed list: each Event becomes an event card and each ShowAllItem
 * becomes one show-all card with an event count. getItemViewType maps each item to 0 or 1, and
 * onCreateViewHolder inflates the matching layout and checks its children. onBindViewHolder picks
 * a branch by holder class and casts the item to match. The views hold no click callbacks; each
 * holder gets ItemClickListener instances that look the item up in currentList by position and
 * pass it to onEventClick, onFavoriteClick or onShowAllClick.
 */
package app.overview.adapter

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ItemLoaderBinding
import app.hash.bindImage
import app.layouts.FlowRowBinding
import app.race.SelectableItemDiffCallback
import app.ranking2.RankingFilterFlowCallback
import app.screen.CardViewHolder
import app.screen.EventClickHandler
import app.screen.EventViewHolder
import app.ui.ActionCallback
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import viewext.ViewExtensions
import coil.imageLoader
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import ui.showall.ShowAllItem
import coil.request.ImageRequest.Builder as ImageRequestBuilder

/**
 * onShowAllClick may be null, and clicks on the show-all card then do nothing.
 */
class EventsAdapter(
    val onEventClick: (Event) -> Unit,
    val onFavoriteClick: (Event) -> Unit,
    val onShowAllClick: EventClickHandler?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Only a ShowAllItem returns 1; any other item returns 0 and is built with the event layout
     * and EventViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is Event) {
            0
        } else if (item is ShowAllItem) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The branch follows the holder class made in onCreateViewHolder. The item cast relies on
        // getItemViewType having given this position the matching kind of item.
        if (holder is EventViewHolder) {
            val event = item as Event
            val context = holder.itemView.context
            // perform runs on the holder before any field is set; onViewRecycled also calls
            // perform, but only on holders that implement ActionCallback.
            holder.perform()
            val binding = holder.binding
            val imageUrl = event.imageUrl
            // An image is requested only for a non-null url, and the view is left untouched
            // otherwise; bindImage gets the builder and the Coil image loader from the context.
            if (imageUrl != null) {
                val imageView = binding.thirdIcon
                val request = imageView.context.imageLoader
                val builder = ImageRequestBuilder(imageView.context)
                builder.data(imageUrl)
                builder.bindImage(imageView, request)
            }
            val logoUrl = event.logoUrl
            if (logoUrl != null) {
                val imageView = binding.trailingIcon
                val request = imageView.context.imageLoader
                val builder = ImageRequestBuilder(imageView.context)
                builder.data(logoUrl)
                builder.bindImage(imageView, request)
            }
            val starRes = if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line
            binding.firstIcon.setImageResource(starRes)
            binding.footerText.text = event.eventName
            val dateFrom = event.formatDateFrom()
            binding.labelText.text = dateFrom
            val city = event.city
            binding.valueText.text = city
            // The divider shows only when both the date and the city have text; an empty date text
            // or a null or empty city makes it GONE.
            val visible = dateFrom.isNotEmpty() && city != null && city.isNotEmpty()
            binding.dividerView.visibility = if (visible) View.VISIBLE else View.GONE
            val country = event.country
            if (country != null) {
                binding.secondIcon.setImageResource(country.flagResource)
            }
            // At most six sports are kept, and the cut happens before UNKNOWN is dropped.
            val sports = event.allSports.take(6)
            val iconFlow = binding.iconFlow
            // Holders are reused, so the Flow still lists the chips added on a previous bind; each
            // one is found and removed from innerLayout first, or chips would pile up.
            val joined = iconFlow.referencedIds
            val innerLayout = binding.innerLayout
            for (id in joined) {
                val view = innerLayout.findViewById<View>(id)
                innerLayout.removeView(view)
            }
            // Collapse is decided from the count before filtering: for a sport plus UNKNOWN the
            // size is 2, so the single chip shown is collapsed.
            val isCollapsed = sports.size > 1
            val chipIds = mutableListOf<Int>()
            val filteredSports = sports.filterNot { sport -> sport == Sport.UNKNOWN }
            for (sport in filteredSports) {
                val chip = SportChip(context)
                chip.setSport(sport)
                chip.setCollapsed(isCollapsed)
                val chipId = chip.id
                chipIds.add(chipId)
                innerLayout.addView(chip)
            }
            // The Flow arranges only views whose ids are in referencedIds. Replacing the list
            // makes it lay out exactly the new chips, and the next bind uses this list to remove
            // them.
            iconFlow.referencedIds = chipIds.toIntArray()
            val flowCallback = RankingFilterFlowCallback(1)
            ViewExtensions.applyFlowCallback(iconFlow, flowCallback)
        } else if (holder is CardViewHolder) {
            val showAll = item as ShowAllItem
            val binding = holder.binding
            // The count is written through the binding member named progress, cast to TextView.
            val countText = binding.progress as TextView
            val res = (binding.root as CardView).resources
            // The count is passed twice: once to pick the plural form and once as the number in
            // the text, so a count of 1 and a count of 5 can use different wording.
            val pluralFormat = res.getQuantityString(
                R.plurals.general_events_amount,
                showAll.count,
                showAll.count,
            )
            countText.text = pluralFormat
        }
    }

    /**
     * Only viewType 0 builds the event layout; every other value builds the show-all card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val kind = if (viewType == 0) 0 else 1
        return when (kind) {
            0 -> {
                // When invoked with a position, kind 0 forwards to onEventClick and kind 1
                // forwards to onFavoriteClick; EventViewHolder decides what triggers each one.
                val onItemClick = ItemClickListener(this, 0)
                val longClickListener = ItemClickListener(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_list_item_event, parent, false)
                // Id of the view being looked up, reported if it is missing
                var missingId = R.id.bullet
                // The required children are looked up in turn, and missingId moves to the next id
                // just before each lookup. The first null ends the chain, and the exception below
                // names that id.
                val bullet = ViewBindings.findChildViewById<View>(view, R.id.bullet) as View?
                if (bullet != null) {
                    missingId = R.id.date
                    val date = ViewBindings.findChildViewById<View>(view, R.id.date) as TextView?
                    if (date != null) {
                        missingId = R.id.favorite
                        val favorite = ViewBindings.findChildViewById<View>(view, R.id.favorite) as ImageView?
                        if (favorite != null) {
                            missingId = R.id.flag
                            val flag = ViewBindings.findChildViewById<View>(view, R.id.flag) as ImageView?
                            if (flag != null) {
                                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                                val image = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView?
                                if (image != null) {
                                    missingId = R.id.location
                                    val location = ViewBindings.findChildViewById<View>(view, R.id.location) as TextView?
                                    if (location != null) {
                                        missingId = R.id.logo
                                        val logo = ViewBindings.findChildViewById<View>(view, R.id.logo) as ImageView?
                                        if (logo != null) {
                                            missingId = R.id.logoGuideEnd
                                            // logoGuideEnd is only checked for presence; the
                                            // Guideline is not passed to the binding.
                                            if (ViewBindings.findChildViewById<View>(view, R.id.logoGuideEnd) as Guideline? != null) {
                                                missingId = R.id.name
                                                val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                                                if (name != null) {
                                                    missingId = R.id.sportsContainer
                                                    val sportsContainer =
                                                        ViewBindings.findChildViewById<View>(view, R.id.sportsContainer) as ConstraintLayout?
                                                    if (sportsContainer != null) {
                                                        missingId = R.id.sportsFlow
                                                        val sportsFlow = ViewBindings.findChildViewById<View>(view, R.id.sportsFlow) as Flow?
                                                        if (sportsFlow != null) {
                                                            val root = view as ConstraintLayout
                                                            val binding = FlowRowBinding(
                                                                root, bullet, date, favorite, flag, image,
                                                                location, logo, name, sportsContainer, sportsFlow, 0,
                                                            )
                                                            return EventViewHolder(binding, onItemClick, longClickListener)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into a
                // readable resource name.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Kind 2 falls to the else branch of ItemClickListener, which forwards the
                // ShowAllItem to onShowAllClick if that is set.
                val onItemClick = ItemClickListener(this, 2)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_list_item_show_all, parent, false)
                var missingId = R.id.circleBackground
                // circleBackground and showAll must exist but are not kept; only the card root and
                // eventCount go into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.circleBackground) as ImageView? != null) {
                    missingId = R.id.eventCount
                    val eventCount = ViewBindings.findChildViewById<View>(view, R.id.eventCount) as TextView?
                    if (eventCount != null) {
                        missingId = R.id.showAll
                        if (ViewBindings.findChildViewById<View>(view, R.id.showAll) as TextView? != null) {
                            val card = view as CardView
                            val binding = ItemLoaderBinding(8, card, eventCount)
                            return CardViewHolder(binding, onItemClick)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ActionCallback) {
            holder.perform()
        }
    }

    companion object {
        /**
         * One diff callback instance in the companion is shared by every EventsAdapter.
         */
        private val DIFF_CALLBACK = SelectableItemDiffCallback(6)
    }
}
