/*
 * Feeds a RecyclerView for the events overview from a mixed list of header types, lists of sport
 * or country counts, event category collections and a newsletter entry. getItemViewType maps each
 * item to a numeric type, onCreateViewHolder builds the matching holder and wires click handlers
 * whose kind decides how a click becomes a filter preset or event, and onBindViewHolder fills the
 * holder. Nested horizontal lists keep their scroll state in savedStates: onViewRecycled stores it
 * by position and binding restores it, so positions must stay stable between the two calls for the
 * right state to come back.
 */
package app.eventlist

import androidx.viewbinding.ViewBindings
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemBinding
import app.dispatch2.FavoriteToggleFunctionReference
import app.event.model.EventsOverviewItemsKind
import app.eventfilter.DispatchCallable
import app.layouts.HorizontalSportsListBinding
import app.layouts.IconLabelRowBinding
import app.layouts.RecyclerListBinding
import app.listeners.SwitchCallback
import app.race.SelectableItemDiffCallback
import app.screen.EventButtonViewHolder
import app.screen.HorizontalListViewHolder
import app.screen.ItemViewHolder
import app.screen.NewsletterViewHolder
import app.screen.ScrollableListViewHolder
import app.screen.SectionViewHolder
import app.screen.SpacingItemDecoration
import app.ui.ActionCallback
import app.ui2.UiHelpers
import androidx.compose.ui.res.stringResource
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import feature.ui.LayoutManagerProvider
import kotlin.math.max
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import ui.showall.ShowAllItem

/**
 * onItemClick receives every filter preset and event that HeaderClickHandler builds;
 * onCountryClick is handed to the newsletter holder.
 */
class EventsOverviewAdapter(
    val supportSports: List<Sport>,
    val onItemClick: EventsOverviewCallbacks,
    val onSportClick: FocusPropertiesHost,
    val imageLoader: FavoriteToggleFunctionReference,
    val onCountryClick: FocusPropertiesHost,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Always true, so the bottom padding check for finished events depends only on whether
     * currentList holds a CountryCount.
     */
    val showsPadding = true

    /**
     * Layout manager states of nested lists, keyed by the outer adapter position at recycle time.
     */
    val savedStates = SparseArray<Parcelable>()

    /**
     * Lists are told apart by their first element, so an empty list matches neither sports nor
     * countries and gets -1. Sport lists with more than three entries get type 2 (scrolling), and
     * lists of one to three entries get type 5; for example, five sports give 2 and three give 5.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is EventsOverviewHeaderType -> 1
            item is List<*> -> {
                (item as? List<Any>)?.takeIf { it.firstOrNull() is SportCount }?.let {
                    if (it.size > 3) 2 else 5
                } ?: (item as? List<Any>)?.takeIf { it.firstOrNull() is CountryCount }?.let {
                    4
                } ?: -1
            }
            item is EventCategoryCollection -> {
                3
            }
            item is EventsOverviewItemsKind -> {
                6
            }
            else -> -1
        }
    }

    /**
     * Runs when a holder is given up for reuse, so the nested list state is captured before the
     * holder is rebound to another position. Holders that are ActionCallback instead run their
     * perform hook.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LayoutManagerProvider) {
            savedStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())
        } else if (holder is ActionCallback) {
            holder.perform()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemViewHolder -> {
                val header = item as EventsOverviewHeaderType
                with(holder.binding) {
                    labelText.setText(header.titleRes)
                    iconImage.visibility = if (header.showArrow) View.VISIBLE else View.GONE
                    if (header.showArrow) {
                        b_2.F(holder, holder.callback)
                    } else {
                        // Holders are reused, so a header without an arrow must drop any listener
                        // and clickability left over from an earlier bind.
                        root.setOnClickListener(null)
                        root.isClickable = false
                        root.isFocusable = false
                    }
                }
            }

            is ScrollableListViewHolder -> {
                val items = item as List<SportCount>
                // Restoring before submitting returns a reused holder to the scroll offset saved
                // for this position; if nothing was saved, the layout manager keeps whatever state
                // it already has.
                savedStates.get(position)?.let { holder.layoutManager.onRestoreInstanceState(it) }
                holder.adapter.submitList(items)
            }

            is SectionViewHolder -> {
                val sports = item as List<SportCount>

                val spacing = holder.binding.recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
                // The total gap is one spacing between each pair of sports: three sports give 2 ×
                // spacing, one gives 0, and max keeps an empty list from giving a negative value.
                holder.layoutManager.spacing = spacing * max(0, sports.size - 1)

                with(holder.binding.rootRecycler) {
                    // Each bind reassigns the holder's own layout manager and swaps the decoration
                    // stored on the holder, so repeated binds leave exactly one spacing
                    // decoration.
                    layoutManager = holder.layoutManager

                    // Remove old space decoration
                    holder.spacingDecoration?.let { removeItemDecoration(it) }

                    // Add new space decoration
                    holder.spacingDecoration = SpacingItemDecoration(spacing, 1).also { addItemDecoration(it) }
                }

                holder.adapter.submitList(sports)
            }

            is HorizontalListViewHolder -> {
                val collection = item as EventCategoryCollection

                // Add bottom padding to the "Finished" event list unless the list also holds countries
                val shouldAddBottomPadding =
                    collection.category == EventCategory.FINISHED && !(currentList.any { it is CountryCount } && showsPadding)

                savedStates.get(position)?.let { holder.layoutManager.onRestoreInstanceState(it) }

                // Add to the list a show all item if the collection's total count is higher than the `items.size`
                val eventList = collection.items.toMutableList<Any>().apply {
                    // Example: a collection with count 25 but 10 loaded items gets an eleventh
                    // entry, a ShowAllItem carrying 25; with count 10 nothing is added. The copy
                    // leaves collection.items itself unchanged.
                    if (collection.count > collection.items.size) {
                        add(
                            ShowAllItem(
                                category = collection.category,
                                count = collection.count,
                            )
                        )
                    }
                }
                holder.adapter.submitList(eventList)

                // Padding applies only to the FINISHED category; because showsPadding is true, it
                // is also skipped when any top-level entry of currentList is a CountryCount. Every
                // other case sets 0, so a reused holder does not keep padding from a previous
                // bind.
                val cardBottomPadding = if (shouldAddBottomPadding) {
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.spacing_general)
                } else {
                    0
                }

                with(holder.binding.recyclerList) {
                    updatePadding(bottom = cardBottomPadding)
                }
            }

            is EventButtonViewHolder -> {
                val countries = item as List<CountryCount>
                with(holder.binding) {
                    val context = (root as ConstraintLayout).context

                    // Clear previous added country items
                    val container = tertiaryView as LinearLayout
                    // Rows from an earlier bind are cleared first; otherwise a reused holder would
                    // show the previous countries plus the new ones.
                    container.removeAllViews()

                    // Add all countries
                    for (country in countries) {
                        val countryView = LayoutInflater.from(context).inflate(R.layout.country, container, false)
                        container.addView(countryView)

                        // missingId follows the lookup chain eventsAmount, flag, flagCard, then
                        // name. When a lookup fails, the loop falls through to the throw, which
                        // names the first view not found.
                        var missingId = R.id.eventsAmount
                        val eventsAmount = ViewBindings.findChildViewById<View>(countryView, R.id.eventsAmount) as TextView?
                        if (eventsAmount != null) {
                            missingId = R.id.flag
                            val flag = ViewBindings.findChildViewById<View>(countryView, R.id.flag) as ImageView?
                            if (flag != null) {
                                missingId = R.id.flagCard
                                if (ViewBindings.findChildViewById<View>(countryView, R.id.flagCard) as CardView? != null) {
                                    missingId = R.id.name
                                    val name = ViewBindings.findChildViewById<View>(countryView, R.id.name) as TextView?
                                    if (name != null) {
                                        val countryRoot = countryView as ConstraintLayout
                                        flag.setImageResource(country.country.flagResource)
                                        name.text = country.country.countryName
                                        // The count both chooses the plural form and is the
                                        // formatted number, so 1 and 5 can get different wording.
                                        eventsAmount.text = context.resources.getQuantityString(
                                            R.plurals.general_events_amount,
                                            country.count,
                                            country.count
                                        )
                                        // A click passes the Country to the holder's callback,
                                        // which onCreateViewHolder set to a kind 5
                                        // HeaderClickHandler that builds a country preset;
                                        // continue skips the throw below.
                                        countryRoot.setOnClickListener { holder.callback.invoke(country.country) }
                                        continue
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + countryView.resources.getResourceName(missingId)
                        )
                    }
                }
            }

            is NewsletterViewHolder -> {
                with(holder) {
                    // The Compose content is set again on every bind; the activate action calls
                    // the holder's onActivateNewsletter.
                    composeView.setContent {
                        UiHelpers.NewsletterPromptCard(
                            title = stringResource(R.string.newsletter_title),
                            subtitle = stringResource(R.string.newsletter_description_tracx),
                            onActivateNewsletter = { onActivateNewsletter.invoke() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Each holder gets HeaderClickHandler instances whose kind matches the click it serves: 0 for
     * headers, 3 and 4 for sports, 1 and 2 for events and show-all, and 5 for countries.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Title Header
            1 -> {
                val onHeaderClick = HeaderClickHandler(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_events_overview_header, parent, false)
                // Required child views are checked in order, arrow then text; if one is missing,
                // the code throws with its resource name instead of building a holder with null
                // views.
                var missingId = R.id.arrow
                val arrow = ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView?
                if (arrow != null) {
                    missingId = com.davemorrissey.labs.subscaleview.R.id.text
                    val text = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.text) as TextView?
                    if (text != null) {
                        val binding = IconLabelRowBinding(view as LinearLayout, arrow, text, 1)
                        return ItemViewHolder(binding, onHeaderClick)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Sport
            2 -> ScrollableListViewHolder(
                HorizontalSportsListBinding.inflate(LayoutInflater.from(parent.context), parent),
                HeaderClickHandler(this, 3)
            )

            // Sport (three items or fewer)
            5 -> SectionViewHolder(
                HorizontalSportsListBinding.inflate(LayoutInflater.from(parent.context), parent),
                HeaderClickHandler(this, 4)
            )

            // Event collection
            3 -> {
                val onEventClick = HeaderClickHandler(this, 1)
                val switchCallback = SwitchCallback(2, this)
                val onShowAllClick = HeaderClickHandler(this, 2)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_event_list, parent, false)
                    ?: throw NullPointerException("rootView")
                HorizontalListViewHolder(
                    RecyclerListBinding(view as RecyclerView, 0),
                    onEventClick,
                    switchCallback,
                    onShowAllClick
                )
            }

            // Newsletter
            6 -> {
                // The Compose view is created in code; no layout is inflated for this type.
                val composeView = ComposeView(parent.context)
                NewsletterViewHolder(
                    composeView,
                    onCountryClick
                )
            }

            // Country
            else -> {
                // Type 4, and any type not listed above, gets the country holder; its child views
                // are checked in the order button, bottomCircleHelper, countryContainer.
                val onCountryItemClick = HeaderClickHandler(this, 5)
                val onAllCountriesClick = DispatchCallable(2, this)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_countries, parent, false)
                var missingId = R.id.allCountriesButton
                val button = ViewBindings.findChildViewById<View>(view, R.id.allCountriesButton) as EventButton?
                if (button != null) {
                    missingId = R.id.bottomCircleHelper
                    val bottomCircleHelper = ViewBindings.findChildViewById<View>(view, R.id.bottomCircleHelper)
                    if (bottomCircleHelper != null) {
                        missingId = R.id.countryContainer
                        val container = ViewBindings.findChildViewById<View>(view, R.id.countryContainer) as LinearLayout?
                        if (container != null) {
                            val binding = ListItemBinding(view as ConstraintLayout, button, bottomCircleHelper, container, 5)
                            return EventButtonViewHolder(
                                binding,
                                onCountryItemClick,
                                onAllCountriesClick
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    companion object {
        /**
         * One diff callback is shared by all adapter instances and handed to ListAdapter to
         * compare submitted lists.
         */
        val DIFF_CALLBACK = SelectableItemDiffCallback(4)
    }
}
