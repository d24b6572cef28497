package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.layouts.IconLabelRowBinding
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * A row of the date-range list: a check icon and the months of the range; [onClick] gets the
 * range the row shows.
 */
class DateRangeItemViewHolder(
    val binding: IconLabelRowBinding,
    val onClick: (DateRange) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout)
