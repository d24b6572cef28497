package app.race

import N2.L_2
import N2.v0_2
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.DividerIconBinding
import app.layouts.EventItemBinding
import event.ActiveEventHolder
import app.util.format
import app.util.toDisplayString
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import com.google.android.material.color.MaterialColors
import android.view.LayoutInflater

/**
 * Lists date header rows and race rows, each wrapped in a SelectableItem; kind 0 of the shared
 * diff callback compares them.
 */
class RaceListAdapter(
    val onDateClick: RaceListCallbacks,
    val onRaceClick: RaceListCallbacks
) : L_2<Any, v0_2>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = SelectableItemDiffCallback(0)
    }

    /**
     * View type 0 is a LocalDate header; everything else is a race row.
     */
    override fun c(position:  Int) = when ((p(position) as SelectableItem<*>).item) {
        is LocalDate -> 0
        else -> 1
    }

    override fun h(
        parent: ViewGroup,
        viewType: Int
    ): v0_2 {
        // Views are looked up by id in order; the first one missing stops the chain and its id is
        // reported.
        return if (viewType == 0) {
            val clickHandler = SelectionClickHandler(this, 0)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_race_date, parent, false)
            // the first block yields the binding, or the id of the view that is missing
            (view.let {
                val arrow = b_2.o(R.id.arrow, it) as ImageView?
                if (arrow != null) {
                    val date = (b_2.o(R.id.date, it) as TextView?)
                    if (date != null) {
                        val divider = b_2.o(R.id.divider, it)
                        if (divider != null) {
                            DividerIconBinding(
                                (it as ConstraintLayout),
                                arrow, date, divider,0)
                        } else {
                            R.id.divider
                        }
                    } else {
                        R.id.date
                    }
                } else {
                    R.id.arrow
                }
            }.let {
                when (it) {
                    is Int -> {
                        // A missing view fails fast with its resource name instead of a later null
                        // access.
                        throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(it)}"
                        )
                    }
                    else -> DateViewHolder(it as DividerIconBinding, clickHandler)
                }
            })
        } else {
            val clickHandler = SelectionClickHandler(this, 1)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_race, parent, false)
            (view.let {
                val check = b_2.o(R.id.check, it) as ImageView?
                if (check != null) {
                    val divider = b_2.o(R.id.divider, it)
                    if (divider != null) {
                        val icon = (b_2.o(com.davemorrissey.labs.subscaleview.R.id.icon, it) as ImageView?)
                        if (icon != null) {
                            val info = (b_2.o(com.davemorrissey.labs.subscaleview.R.id.info, it) as TextView?)
                            if (info != null) {
                                val nameAndDistance = (b_2.o(R.id.name_and_distance, it) as TextView?)
                                if (nameAndDistance != null) {
                                    EventItemBinding(
                                        (it as ConstraintLayout),
                                        check,
                                        divider,
                                        icon,
                                        info, nameAndDistance)
                                } else {
                                    R.id.name_and_distance
                                }
                            } else {
                                com.davemorrissey.labs.subscaleview.R.id.info
                            }
                        } else {
                            com.davemorrissey.labs.subscaleview.R.id.icon
                        }
                    } else {
                        R.id.divider
                    }
                } else {
                    R.id.check
                }
            }.let {
                when (it) {
                    is Int -> {
                        throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(it)}"
                        )
                    }
                    else -> LoadRaceCoroutine(it as EventItemBinding, clickHandler)
                }
            })
        }
    }

    override fun g(
        holder: v0_2,
        position: Int
    ) {
        val selectableItem =(p(position) as SelectableItem<*>)
        when(holder) {
            is DateViewHolder -> {
                holder.binding.apply {
                    labelText.text =
                        (selectableItem.item as LocalDate).format(FormatStyle.FULL)
                    iconImage.rotation =
                        if (selectableItem.selected) 180f else 0f
                }
            }
            is LoadRaceCoroutine -> {
                // Any non-date item in this holder must be a Race, or the cast throws.
                val item = selectableItem.item as Race
                // races are indented when they are grouped under date headers
                val isMultipleRaceDay =
                    (d.f.any { entry -> (entry as SelectableItem<*>).item is LocalDate })
                val dimensionPixelSize =
                    holder.a.resources.getDimensionPixelSize(if (isMultipleRaceDay) R.dimen.spacing_general_big else R.dimen.spacing_general)
                holder.binding.apply {
                    rootLayout.setPadding(
                        dimensionPixelSize,
                        rootLayout.paddingTop,
                        rootLayout.paddingRight,
                        rootLayout.paddingBottom
                    )
                    trailingView.run {
                        // An unselected race shows its state icon in the plain color; a selected
                        // one shows the tracking icon in the highlight tint.
                        if(!selectableItem.selected) {
                            imageTintList = ColorStateList.valueOf(
                                MaterialColors.getColor(this, R.attr.colorOnBackground)
                            )
                            setImageResource(
                                when (item.state) {
                                    RaceState.BEFORE -> R.drawable.ic_start
                                    RaceState.DURING -> R.drawable.ic_start
                                    RaceState.AFTER -> R.drawable.ic_finish
                                }
                            )
                        }else{
                            imageTintList = ActiveEventHolder.highlightTint()
                            setImageResource(R.drawable.ic_tracking)
                        }
                    }
                    tertiaryView.apply {
                        setTextColor(
                            if (selectableItem.selected)
                                ActiveEventHolder.highlightColor()
                            else
                                MaterialColors.getColor(rootLayout, com.davemorrissey.labs.subscaleview.R.attr.titleTextColor)
                        )
                        text = context.getString(
                            R.string.race_name_and_distance,
                            item.name,
                            item.formatDistance(context)
                        )
                    }
                    // Under a date header only the start is shown in short form; otherwise the
                    // full date and time in the device zone is given.
                    secondaryTextView.text =
                        if (isMultipleRaceDay) item.start.toDisplayString() else item.start.format(
                            DateTimeFormatter.ofLocalizedDateTime(
                                FormatStyle.FULL,
                                FormatStyle.SHORT,
                            ).withZone(ZoneId.systemDefault())
                        )
                    statusIcon.apply {
                        // INVISIBLE keeps the icon's space so row layout does not shift with the
                        // selection.
                        visibility = if (selectableItem.selected) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        }
    }
}
