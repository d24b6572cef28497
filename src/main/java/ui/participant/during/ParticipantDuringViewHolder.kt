/*
 * Shows one participant's live race status in a list row: position or start number, status text, a
 * progress ring and elapsed time. Setup that is the same for every participant runs once in init.
 * bindParticipant can be called again and again with the same data, as DuringUpdateLoop does every
 * second. perform cancels any pending avatar load and clears the image.
 */
package ui.participant.during

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import event.ActiveEventHolder
import app.layouts.ParticipantItemBinding
import app.timeline.progressFraction
import app.listeners.DateOfBirthTransform
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature

// ViewHolder for participant information for the "during" state of the event.
class ParticipantDuringViewHolder(
    private val binding: ParticipantItemBinding,
    private val fragment: Fragment,
    transform: DateOfBirthTransform,
) : RecyclerView.ViewHolder(binding.rootLayout), ActionCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var job: Job? = null

    // Setup values that don't change per participant.
    init {
        // Runs when the route feature is off or live tracking is on; with route on and live
        // tracking off it is skipped.
        if (!Feature.ROUTE.isEnabled() || Feature.LIVE_TRACKING.isEnabled()) {
            b_2.F(this, transform)
        }

        val color = ActiveEventHolder.getSecondaryColor()
        binding.progressRing.setFinishedStrokeColor(color)
    }

    override fun perform() {
        // Cancel image request
        binding.avatarImage.dispose()
        binding.avatarImage.setImageDrawable(null)
    }

    fun bindParticipant(participant: Participant, state: RaceState?) {
        // The ranking start wins over the plain start when present.
        val rankingStart = participant.rankingStart ?: participant.start
        val liveStats = participant.calculateProgress(rankingStart)

        // This uses the passed state, while the time below uses the participant's own race state.
        binding.positionText.text =
            when (state) {
                RaceState.BEFORE -> participant.startNumber ?: ""
                else -> participant.formatPosition()
            }

        binding.statusText.text = liveStats.describeStatus(binding.rootLayout.context, null)
        binding.progressRing.progress = liveStats.progressFraction

        binding.timeText.text =
            when (participant.state.raceState) {
                RaceState.BEFORE -> ""
                RaceState.DURING -> participant.getFormattedTime()
                // After the race, did-not-finish and disqualified participants show no time.
                RaceState.AFTER ->
                    when (participant.state) {
                        ParticipantState.DID_NOT_FINISH,
                        ParticipantState.DISQUALIFIED -> ""
                        else -> participant.getFormattedTime()
                    }
            }
    }

}
