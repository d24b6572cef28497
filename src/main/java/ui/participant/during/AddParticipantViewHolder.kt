package ui.participant.during

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A one-action row (add a participant, retry, dismiss): the whole row runs [onRetry] when tapped.
 */
class AddParticipantViewHolder(
    val viewBinding: ViewBinding,
    val onRetry: () -> Unit,
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        itemView.setOnClickListener { onRetry() }
    }
}
