/*
 * Shows a participant's race splits in a RecyclerView as a flat list of Split rows, spacer rows
 * and sport transition headers. submitSplits flattens a list of SportSplits into that list and
 * hands it to ListAdapter, which diffs it against the previous list with DIFF_CALLBACK.
 * getItemViewType maps each item's class to a view type number, onCreateViewHolder inflates the
 * layout for that number and checks its required children, and onBindViewHolder fills the holder
 * from the item at the same position. The three view type numbers must stay in step across these
 * three methods.
 */
package app.ui.splits

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemParticipantStatsBinding
import app.event.model.SpacerItem
import app.format.DurationFormat
import app.layouts.ItemSportTransitionBinding
import app.race.SelectableItemDiffCallback
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.data.model.SportTransitionHeader
import kotlin.math.roundToInt

class SplitsAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // Any other item class, such as a SportSplits submitted without flattening, throws here as
        // soon as the row is laid out.
        return when (getItem(position)) {
            is SpacerItem -> 0
            is Split -> 1
            is SportTransitionHeader -> 2
            else -> throw IllegalStateException("No view type implemented.")
        }
    }

    /**
     * Each branch inflates without attaching to parent, then looks up the required children one by
     * one. The first one not found aborts with a NullPointerException naming its resource, so a
     * layout edit that drops or renames an id fails when the holder is created rather than when it
     * is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Spacer rows use the split header layout. Its children are only checked, not kept, so
            // the holder wraps just the root LinearLayout.
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split_header, parent, false)
                // Tracks the id of the first required child that is missing
                var missingId = R.id.pace
                if (ViewBindings.findChildViewById<View>(view, R.id.pace) as TextView? != null) {
                    missingId = R.id.splitDuration
                    if (ViewBindings.findChildViewById<View>(view, R.id.splitDuration) as TextView? != null) {
                        missingId = R.id.splitName
                        if (ViewBindings.findChildViewById<View>(view, R.id.splitName) as TextView? != null) {
                            return SplitHeaderViewHolder(view as LinearLayout)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split, parent, false)
                var missingId = R.id.pace
                val pace = ViewBindings.findChildViewById<View>(view, R.id.pace) as TextView?
                if (pace != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as LinearProgressIndicator?
                    if (progressBar != null) {
                        missingId = R.id.splitDuration
                        val splitDuration = ViewBindings.findChildViewById<View>(view, R.id.splitDuration) as TextView?
                        if (splitDuration != null) {
                            missingId = R.id.splitName
                            val splitName = ViewBindings.findChildViewById<View>(view, R.id.splitName) as TextView?
                            if (splitName != null) {
                                // The binding holds the root and the four checked children, so
                                // binding a row later needs no further view lookups.
                                val binding = ItemParticipantStatsBinding(
                                    view as LinearLayout,
                                    pace,
                                    progressBar,
                                    splitDuration,
                                    splitName
                                )
                                return SplitViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_transition, parent, false)
                var missingId = com.davemorrissey.labs.subscaleview.R.id.icon
                val icon = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.line
                    val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                    if (line != null) {
                        missingId = com.davemorrissey.labs.subscaleview.R.id.time
                        val time = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.time) as TextView?
                        if (time != null) {
                            // The line view is kept untyped because binding only toggles its
                            // visibility.
                            val binding = ItemSportTransitionBinding(view as LinearLayout, icon, line, time, 17)
                            return TransitionViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalStateException("No viewholder implemented for this view type.")
        }
    }

    /**
     * Holders are told apart by class, not by view type. A spacer's SplitHeaderViewHolder matches
     * neither branch, so it is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SplitViewHolder) {
            val split = item as Split
            // Progress is the split's percentage rounded to the nearest int, so 42.5 becomes 43
            // and 42.4 becomes 42.
            val binding = holder.binding
            (binding.secondView as TextView).text = split.splitName
            (binding.thirdView as TextView).text = split.getFormattedPace()
            // A zero passing shows "-". A negative passing, or one over 1000 whole hours, shows
            // "00:00:00". Anything else is formatted. toHours truncates, so 1000 h 59 min still
            // passes the limit check and is formatted.
            val duration = split.passing
            val durationText = if (!duration.isZero) {
                if (!duration.isNegative && duration.toHours() <= 1000L) {
                    DurationFormat.format(duration, false, true, null, 22)
                } else {
                    "00:00:00"
                }
            } else {
                "-"
            }
            (binding.fourthView as TextView).text = durationText
            (binding.firstView as LinearProgressIndicator).progress = split.percentage.roundToInt()
            return
        }
        if (holder is TransitionViewHolder) {
            val header = item as SportTransitionHeader
            val binding = holder.binding
            (binding.icon as ImageView).setImageResource(header.sport.iconRes)
            // A null transition duration hides both the connector line and the time label. The
            // label text is set only when the label is shown.
            val transition = header.duration
            binding.line.visibility = if (transition != null) View.VISIBLE else View.GONE
            val time = binding.time as TextView
            time.visibility = if (transition != null) View.VISIBLE else View.GONE
            if (transition != null) {
                time.text = holder.itemView.context
                    .getString(R.string.multisport_splits_transition, DurationFormat.format(transition, false, false, null, 28))
            }
        }
    }

    /**
     * Builds the flat item list and submits it; onSubmitted runs once ListAdapter has committed
     * the new list. With exactly one sport, the list holds only its splits, with no header or
     * spacer. Otherwise each sport adds a header, a spacer and its splits, so sports with 3 and 2
     * splits give 2 + 2 + 5 = 9 items. An empty input gives an empty list.
     */
    fun submitSplits(
        sportSplits: List<SportSplits>,
        onSubmitted: Runnable,
    ) {
        val list = buildList {
            if (sportSplits.size == 1) {
                addAll(sportSplits.firstOrNull()?.splits.orEmpty())
            } else {
                sportSplits.forEach { sportSplit ->
                    add(SportTransitionHeader(sportSplit.sport, sportSplit.transition))

                    add(SpacerItem)

                    addAll(sportSplit.splits)
                }
            }
        }

        submitList(list, onSubmitted)
    }

    companion object {
        /**
         * Shared by every adapter instance; ListAdapter uses it to decide which rows are the same
         * item and which changed between submitted lists.
         */
        val DIFF_CALLBACK = SelectableItemDiffCallback(17)
    }
}
