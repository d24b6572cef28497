package app.events

import app.eventfilter.EventViewHolder

/**
 * A task posted to a view: [type] picks what it does and [clickListener] is what it acts on.
 */
class ScrollToPositionTask(val type: Int, val clickListener: Any?) : Runnable {
    override fun run() {
        when (type) {
            // The sport chips of an event row were swapped; the flow lays them out again once
            // its new ids are set (as EventsAdapter does through RankingFilterFlowCallback).
            2 -> (clickListener as EventViewHolder).binding.iconFlow.requestLayout()
        }
    }
}
