package events

import app.event.EventDetailItemViewHolder
import app.event.RaceSportAdapter
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * The explore screen's race list: the race rows of the event detail sheet, where a tap on a row
 * hands its race to [listener] (ExploreActionHandler kind 1 opens the race timetable).
 */
class ExploreEventsAdapter(
    val fragment: ExploreFragment,
    val listener: (Race) -> Unit,
) : RaceSportAdapter(RaceSportAdapter.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: EventDetailItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val race = getItem(position)
        holder.itemView.setOnClickListener { listener(race) }
    }
}
