package participants.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.participants.databinding.ItemParticipantGlobalBinding
import app.ui.ActionCallback
import coil.dispose
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant

/** A participant row with event name, sport and a progress ring; tapping it opens the participant. */
class ParticipantProgressViewHolder(
    val binding: ItemParticipantGlobalBinding,
    val lifecycleOwner: Fragment,
    onClick: (Participant) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    var progressJob: Job? = null

    init {
        itemView.setOnClickListener {
            val adapter = bindingAdapter as? ParticipantsAdapter ?: return@setOnClickListener
            (adapter.currentList.getOrNull(bindingAdapterPosition) as? Participant)?.let(onClick)
        }
    }

    /** Clears the previous participant's image so a recycled row doesn't show it. */
    override fun perform() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
