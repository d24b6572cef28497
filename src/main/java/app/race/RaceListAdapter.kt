/*
 * Shows a flat list that mixes day headers and race rows, each a SelectableItem, and chooses the
 * row type by whether the wrapped value is a LocalDate. Clicks go through a SelectionClickHandler
 * to onDateClick or onRaceClick. A selected header shows a flipped arrow, and a selected race
 * shows the highlight colour, a tracking icon and a check mark. Race rows also read the whole list
 * to set their indent and time format.
 */
package app.race

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.databinding.ItemRaceDateBinding
import nu.veldezo.event_core.databinding.ListItemRaceBinding

class RaceListAdapter(
    val onDateClick: RaceListCallbacks,
    val onRaceClick: RaceListCallbacks
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Exposed as a plain static field so Java code can reach it without the Companion
         * accessor; kind 0 selects the SelectableItem comparison.
         */
        @JvmField
        val DIFF_CALLBACK = SelectableItemDiffCallback(0)
    }

    /**
     * Returns 0 for a date header and 1 for anything else, matching onCreateViewHolder; an entry
     * that is not a SelectableItem throws here.
     */
    override fun getItemViewType(position: Int) = when ((getItem(position) as SelectableItem<*>).item) {
        is LocalDate -> 0
        else -> 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The bindings look the views up by id in order; the first one missing is reported by its
        // resource name.
        return if (viewType == 0) {
            // Handler kind 0 sends clicks on this holder to onDateClick with the LocalDate; kind 1
            // below sends them to onRaceClick with the Race.
            DateViewHolder(ItemRaceDateBinding.inflate(inflater, parent, false), SelectionClickHandler(this, 0))
        } else {
            RaceViewHolder(ListItemRaceBinding.inflate(inflater, parent, false), SelectionClickHandler(this, 1))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val selectableItem = (getItem(position) as SelectableItem<*>)
        when (holder) {
            is DateViewHolder -> {
                holder.binding.apply {
                    date.text = (selectableItem.item as LocalDate).format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
                    )
                    // The arrow is turned upside down while the date is selected, which is when
                    // RaceListCallbacks lists its races beneath it.
                    arrow.rotation = if (selectableItem.isSelected) 180f else 0f
                }
            }
            is RaceViewHolder -> {
                val item = selectableItem.item as Race
                // races are indented when they are grouped under date headers
                val isMultipleRaceDay =
                    currentList.any { entry -> (entry as SelectableItem<*>).item is LocalDate }
                // Recomputed for every bound row by scanning the whole list, so one header
                // anywhere moves all race rows to the larger indent.
                val dimensionPixelSize =
                    holder.itemView.resources.getDimensionPixelSize(if (isMultipleRaceDay) R.dimen.spacing_general_big else R.dimen.spacing_general)
                holder.binding.apply {
                    root.setPadding(
                        dimensionPixelSize,
                        root.paddingTop,
                        root.paddingRight,
                        root.paddingBottom
                    )
                    icon.run {
                        if (!selectableItem.isSelected) {
                            imageTintList = ColorStateList.valueOf(
                                MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnBackground)
                            )
                            setImageResource(
                                when (item.state) {
                                    // A race that has not started and one in progress share the
                                    // start icon; only a finished race gets the finish icon.
                                    RaceState.BEFORE -> R.drawable.ic_start
                                    RaceState.DURING -> R.drawable.ic_start
                                    RaceState.AFTER -> R.drawable.ic_finish
                                }
                            )
                        } else {
                            // A selected race drops the state icon for a tracking icon tinted with
                            // the event highlight.
                            imageTintList = ActiveEventHolder.highlightTint()
                            setImageResource(R.drawable.ic_tracking)
                        }
                    }
                    nameAndDistance.apply {
                        setTextColor(
                            if (selectableItem.isSelected)
                                ActiveEventHolder.highlightColor()
                            else
                                MaterialColors.getColor(root, androidx.appcompat.R.attr.titleTextColor)
                        )
                        text = context.getString(
                            R.string.race_name_and_distance,
                            item.name,
                            item.formatDistance(context)
                        )
                    }
                    // Under a date header only the short time is printed, since the header already
                    // names the day; without headers both the full date and the short time appear,
                    // in the device's default time zone.
                    info.text =
                        if (isMultipleRaceDay) item.start.format(
                            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())
                        ) else item.start.format(
                            DateTimeFormatter.ofLocalizedDateTime(
                                FormatStyle.FULL,
                                FormatStyle.SHORT,
                            ).withZone(ZoneId.systemDefault())
                        )
                    check.apply {
                        // INVISIBLE rather than GONE keeps the check mark's space, so the row's
                        // text does not shift when the selection changes.
                        visibility = if (selectableItem.isSelected) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        }
    }
}
