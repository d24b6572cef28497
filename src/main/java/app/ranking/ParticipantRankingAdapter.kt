package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.holders.ViewHolders
import app.layouts.ParticipantItemBinding
import app.loading.LoadMoreViewHolder
import app.race.SelectableItemDiffCallback
import coil.load
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * The ranking list of the rankings screen and of the ranking search: one participant_item row per
 * participant, with a loader row before them while earlier positions exist and one after them while
 * more pages exist. Binding a loader row asks for that page.
 */
class ParticipantRankingAdapter(
    val fragment: Fragment,
    val onParticipantClick: (Participant) -> Unit,
    val onFollowClick: (Participant) -> Unit,
    val loadPrevious: () -> Unit,
    val timingRanking: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(SelectableItemDiffCallback(22)) {

    /** The rows the adapter shows now. */
    inner class ParticipantsHolder {
        val list: List<Any> get() = currentList
    }

    val participantsHolder = ParticipantsHolder()

    /** The race state decides whether a row shows the start number (before) or the position. */
    var raceState: RaceState? = null
        private set

    /** The participant whose row is drawn highlighted (the user's own ranking). */
    var highlightedId: Long? = null

    fun setRaceState(state: RaceState?) {
        raceState = state
    }

    /** Redraws the row at [position], so it picks up [highlightedId]. */
    fun highlightItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * [hasPrevious] puts a loader row above the participants (the list starts past position 1),
     * [hasNext] one below them.
     */
    fun submitList(participants: List<Any>, hasPrevious: Boolean, hasNext: Boolean) {
        val rows = buildList<Any> {
            if (hasPrevious) add(LOAD_PREVIOUS)
            addAll(participants)
            if (hasNext) add(LOAD_NEXT)
        }
        submitList(rows)
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Participant -> 0
            LOAD_PREVIOUS -> 1
            else -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> RankingViewHolder(
                ParticipantItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.participant_item, parent, false)
                )
            )
            else -> ViewHolders.createLoadMoreViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankingViewHolder) {
            holder.bind(getItem(position) as Participant, position == currentList.size - 1)
        } else if (holder is LoadMoreViewHolder) {
            if (getItem(position) == LOAD_PREVIOUS) {
                loadPrevious()
            } else {
                timingRanking()
            }
        }
    }

    inner class RankingViewHolder(val binding: ParticipantItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        /** The position's own colours, for a row that is not (or no longer) the highlighted one. */
        private val positionColors = binding.positionText.textColors

        fun bind(participant: Participant, lastItem: Boolean) {
            val context = binding.getRoot().context
            binding.getRoot().setOnClickListener { onParticipantClick(participant) }
            binding.followButton.setProfileState(participant)
            binding.followButton.setLoading(false)
            binding.followButton.setOnClickListener { onFollowClick(participant) }

            // Before the race there is no position yet, so the start number is shown.
            binding.positionText.text =
                if (raceState == RaceState.BEFORE) participant.startNumber ?: "" else participant.formatPosition()
            val highlighted = participant.participantId == highlightedId
            if (highlighted) {
                binding.positionText.setTextColor(ActiveEventHolder.activeTextColor())
            } else {
                binding.positionText.setTextColor(positionColors)
            }
            binding.progressRing.setFinishedStrokeColor(ActiveEventHolder.activeStrokeColor())

            binding.nameText.text = participant.getFullName()
            val avatarUrl = participant.profile?.avatarUrl
            binding.avatarImage.setImageDrawable(null)
            if (avatarUrl != null) {
                binding.avatarImage.load(avatarUrl)
            }
            binding.initialsText.text = participant.initials
            binding.initialsText.isVisible = avatarUrl == null

            val stats = participant.calculateProgress()
            binding.statusText.text = stats.describeStatus(context, null)
            binding.progressRing.progress = (stats.getProgressFraction() * binding.progressRing.max).toInt()
            binding.timeText.text =
                if (participant.state.raceState == RaceState.BEFORE) "" else participant.getFormattedTime()

            // Separator on all rows except the last.
            binding.dividerView.isVisible = !lastItem
        }
    }

    companion object {
        private const val LOAD_PREVIOUS = "load_previous"
        private const val LOAD_NEXT = "load_next"
    }
}
