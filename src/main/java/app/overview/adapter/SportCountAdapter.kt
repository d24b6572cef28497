/*
 * Shows sport counts as cards, each with the sport's color, icon, title and a pluralized event
 * count. The constructor used fixes viewType, which selects the layout, holder class, diff
 * callback and click listener variant for the whole adapter. getItemViewType is not overridden, so
 * onCreateViewHolder reads this.viewType instead of its parameter. The two branches of
 * onBindViewHolder run the same binding steps and differ only in the holder class they cast to.
 */
package app.overview.adapter

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.layouts.CardPairBinding
import app.listeners.DateOfBirthTransform
import app.race.SelectableItemDiffCallback
import app.screen.ContentViewHolder
import app.screen.ContentViewHolder2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.SportCount

/**
 * The primary constructor is private, so viewType is only ever 0 or 1, as set by the two
 * constructors below.
 */
class SportCountAdapter private constructor(
    private val viewType: Int,
    val onSportClick: (Any) -> Unit,
    diffCallback: SelectableItemDiffCallback,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    // Binds items with the horizontal_list_item_sport layout
    constructor(onSportClick: DateOfBirthTransform) : this(
        viewType = 0,
        onSportClick = onSportClick,
        diffCallback = SPORT_DIFF_CALLBACK
    )

    // Binds items with the horizontal_list_item_sport_fixed layout; the Byte only selects this constructor
    constructor(onSportClick: DateOfBirthTransform, unused: Byte) : this(
        viewType = 1,
        onSportClick = onSportClick,
        diffCallback = SPORT_FIXED_DIFF_CALLBACK
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This must match the branch in onCreateViewHolder, where 0 creates ContentViewHolder2 and
        // any other value creates ContentViewHolder.
        if (viewType == 0) {
            val holder = holder as ContentViewHolder2
            val sportCount = getItem(position) as SportCount
            val context = holder.itemView.context
            val sport = sportCount.key
            // One color per sport drives both the card background and the icon tint, so the two
            // always match.
            val color = sport.getColor(context)
            val binding = holder.binding
            binding.rightCard.setCardBackgroundColor(color)
            val iconRes = sport.iconRes
            binding.centerIcon.apply {
                setImageResource(iconRes)
                imageTintList = ColorStateList.valueOf(color)
            }
            val sportName = context.getString(sport.nameRes)
            // The localized sport name is inserted into the events_overview_sport_title format
            // string.
            binding.rightText.text = context.getString(R.string.events_overview_sport_title, sportName)
            val res = context.resources
            val count = sportCount.count
            // count both picks the plural form and fills in the number, so a count of 1 and a
            // count of 12 can read differently.
            val pluralText = res.getQuantityString(R.plurals.general_events_amount, count, count)
            binding.leftText.text = pluralText
        } else {
            // Same steps as the branch above; only the holder cast differs.
            val holder = holder as ContentViewHolder
            val sportCount = getItem(position) as SportCount
            val context = holder.itemView.context
            val sport = sportCount.key
            val color = sport.getColor(context)
            val binding = holder.binding
            binding.rightCard.setCardBackgroundColor(color)
            val iconRes = sport.iconRes
            binding.centerIcon.apply {
                setImageResource(iconRes)
                imageTintList = ColorStateList.valueOf(color)
            }
            val sportName = context.getString(sport.nameRes)
            binding.rightText.text = context.getString(R.string.events_overview_sport_title, sportName)
            val res = context.resources
            val count = sportCount.count
            val pluralText = res.getQuantityString(R.plurals.general_events_amount, count, count)
            binding.leftText.text = pluralText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This uses the adapter's own viewType; the parameter is always 0, the default from
        // getItemViewType, because that method is not overridden.
        if (this.viewType == 0) {
            val onItemClick = DateOfBirthTransform(5, this)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_list_item_sport, parent, false)
            // Id of the view being looked up, reported if it is missing
            var missingId = R.id.eventCount
            // The lookups run in the order eventCount, image, title; missingId names the first one
            // found null in the exception below.
            val eventCount = ViewBindings.findChildViewById<View>(view, R.id.eventCount) as TextView?
            if (eventCount != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                val image = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView?
                if (image != null) {
                    val card = view as CardView
                    missingId = com.davemorrissey.labs.subscaleview.R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                    if (title != null) {
                        // The root CardView is passed twice to CardPairBinding; the last argument
                        // is 0 here and 1 in the fixed branch.
                        val binding = CardPairBinding(card, eventCount, image, card, title, 0)
                        return ContentViewHolder2(binding, onItemClick)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        else {
            // The fixed layout uses the same lookups and exception as above but is built into a
            // ContentViewHolder.
            val onItemClick = DateOfBirthTransform(6, this)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_list_item_sport_fixed, parent, false)
            var missingId = R.id.eventCount
            val eventCount = ViewBindings.findChildViewById<View>(view, R.id.eventCount) as TextView?
            if (eventCount != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                val image = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView?
                if (image != null) {
                    val card = view as CardView
                    missingId = com.davemorrissey.labs.subscaleview.R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                    if (title != null) {
                        val binding = CardPairBinding(card, eventCount, image, card, title, 1)
                        return ContentViewHolder(binding, onItemClick)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    companion object {
        /**
         * Each layout variant has its own shared diff callback instance.
         */
        private val SPORT_DIFF_CALLBACK = SelectableItemDiffCallback(7)
        private val SPORT_FIXED_DIFF_CALLBACK = SelectableItemDiffCallback(8)
    }
}
