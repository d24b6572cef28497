/*
 * Shows a paged list of events in a RecyclerView, with an optional last row that asks for the next
 * page. submitEvents appends the "load_next" marker string when more pages exist. getItemViewType
 * maps Events to type 0 and the marker to type 2, and onCreateViewHolder builds an EventViewHolder
 * or a LoadNextViewHolder for them. Binding an event row fills in its text, images and sport
 * chips, while binding the marker row calls onLoadNext. Event rows are reset through
 * ActionCallback.perform both before each bind and on recycle, so image loads from an earlier
 * event are cancelled.
 */
package app.eventfilter

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.ScrollToPositionTask
import app.hash.bindImage
import coil.imageLoader
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.layouts.FlowRowBinding
import app.paging.LoadNextViewHolder
import app.race.SelectableItemDiffCallback
import app.ui.ActionCallback
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport

/**
 * isFavoritesEnabled is handed to each event holder, and onEventClick and onEventLongClick are
 * reached through EventItemCallback codes 0 and 1.
 */
class EventListAdapter
	(
	val isFavoritesEnabled: Boolean,
	val onEventClick: (Event) -> Unit,
	val onEventLongClick: ((Event) -> Unit)?,
	val onLoadNext: () -> Any?
) : ListAdapter<Any, RecyclerView.ViewHolder>(
	DIFF_CALLBACK
) {
    // Only the exact string "load_next" gets type 2; every other item, Event or not, is given the
    // event row type.
    override fun getItemViewType(pos: Int): Int {
        val item = getItem(pos)
        return when {
            item is Event -> 0
            item is String && item == "load_next" -> 2
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (type) {
		0 -> {
			// attachToRoot is false because RecyclerView attaches item views itself.
			val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_event, parent, false)
			val binding = bindListItemEvent(view)
			// Both callbacks wrap this adapter and read currentList at tap time, so they always
			// see the latest submitted list.
			EventViewHolder(
				binding = binding,
				isFavoritesEnabled = isFavoritesEnabled,
				clickCallback = EventItemCallback(this, 0),
				longClickCallback = EventItemCallback(this, 1)
			)
		}

		// Type 2 and any unknown type both get the load-more row.
		2 -> LoadNextViewHolder.create(parent)
		else -> LoadNextViewHolder.create(parent)
	}

	// Looks up each child of list_item_event and fails on the first one that is missing.
	private fun bindListItemEvent(view: View): FlowRowBinding {
		// missingId is moved forward before each lookup, so when a lookup returns null it names
		// the view not found; for example, a layout without R.id.name throws with that view's
		// resource name.
		var missingId = R.id.bullet
		val bullet = ViewBindings.findChildViewById<View>(view, R.id.bullet)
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
									// The guideline is only checked for presence and is not passed
									// to the binding.
									if ((ViewBindings.findChildViewById<View>(view, R.id.logoGuideEnd) as Guideline?) != null) {
										missingId = R.id.name
										val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
										if (name != null) {
											missingId = R.id.sportsContainer
											val sportsContainer = ViewBindings.findChildViewById<View>(view, R.id.sportsContainer) as ConstraintLayout?
											if (sportsContainer != null) {
												missingId = R.id.sportsFlow
												val sportsFlow = ViewBindings.findChildViewById<View>(view, R.id.sportsFlow) as Flow?
												if (sportsFlow != null) {
													// The root is cast to ConstraintLayout, so the
													// inflated layout's root must be one.
													return FlowRowBinding(
														view as ConstraintLayout, bullet, date, favorite, flag, image,
														location, logo, name, sportsContainer, sportsFlow, 1
													)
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
		// This is reached only when some lookup returned null, and getResourceName turns that id
		// into a readable name for the message.
		throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
	}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val item = getItem(pos)
        // Each time the marker row is bound, onLoadNext is called again to request the next page.
        when (holder) {
            is EventViewHolder -> {
				val event = item as Event

				// This cancels and clears the images left from the holder's previous event, so an
				// old request cannot land in the reused row.
				holder.perform()

				val users = holder.binding
				val imgUrl = event.imageUrl

				// No request is made for a null URL, and the view stays as perform cleared it.
				if (imgUrl != null) {
					val imageLoader = users.thirdIcon.context.imageLoader
					val request = ImageRequestBuilder(users.thirdIcon.context)
					request.data(imgUrl)
					request.bindImage(users.thirdIcon, imageLoader)
				}

				val logoUrl = event.logoUrl

				if (logoUrl != null) {
					val imageLoader = users.trailingIcon.context.imageLoader
					val request = ImageRequestBuilder(users.trailingIcon.context)
					request.data(logoUrl)
					request.bindImage(users.trailingIcon, imageLoader)
				}

				val drawable = users.firstIcon
				drawable.setImageResource(
						if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line
                )
				users.footerText.setText(event.eventName)

				val dateString = event.formatDateFrom()
				users.labelText.setText(dateString)

				val location = event.city
				users.valueText.setText(location)

				val dateString2 = event.formatDateFrom()
				// The divider shows only when there is both a date string and a non-empty city;
				// for example, an event with a date but a null city hides it.
				users.dividerView.visibility = if (dateString2.isNotEmpty() && location != null && location.isNotEmpty()) View.VISIBLE else View.GONE

				val country = event.country
				if (country != null) {
					users.secondIcon.setImageResource(country.flagResource)
				}

				val context = holder.itemView.context
				val iconFlow = users.iconFlow
				val flowRowIds = iconFlow.referencedIds

				// Chips from the previous bind are found through the flow's referenced ids and
				// removed from innerLayout, so a reused row does not pile up chips.
				for (i in flowRowIds.indices) {
					val id = flowRowIds[i]
					users.innerLayout.removeView(users.innerLayout.findViewById(id))
				}

				val all = event.allSports
				// This count is taken before UNKNOWN is filtered out, so a list of one real sport
				// plus UNKNOWN still shows its single chip collapsed.
				val hasMultipleSports = all.size > 1

				val sportsFlow = mutableListOf<Int>()
				val allSports = all.filter { it != Sport.UNKNOWN }
				for (sport in allSports) {
					val sportsView = SportChip(context)

					sportsView.setSport(sport)
					sportsView.setCollapsed(hasMultipleSports)

					// The chip id is kept so the flow can reference it now and the next bind can
					// find and remove it.
					sportsFlow.add(sportsView.id)
					users.innerLayout.addView(sportsView)
				}

				// The flow gets the new ids in sport order, and the posted task runs later on the
				// view's message queue with this holder.
				iconFlow.setReferencedIds(sportsFlow.toIntArray())
				iconFlow.post(ScrollToPositionTask(type = 2, clickListener = holder))
			}

			is LoadNextViewHolder -> onLoadNext()
		}
    }

    // Holders that implement ActionCallback are reset here as well, cancelling image loads for
    // rows that scrolled away.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ActionCallback) {
            holder.perform()
        }
    }

    // For example, 20 events with hasMore true give 21 rows, the last being the "load_next"
    // marker.
    fun submitEvents(
        items: List<Any>,
        hasMore: Boolean
    ) {
        // ListAdapter diffs this new list against the current one off the main thread, using
        // DIFF_CALLBACK.
        submitList(buildList {
            addAll(items)

            if (hasMore) {
                add(element = "load_next")
            }
        })
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> = SelectableItemDiffCallback(1)
	}
}
