package app.tracking

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * One participant page of the tracking map's pager: the Compose host the adapter fills on every
 * bind, and the map's callback a tapped row goes to (TrackingCallback 2, the participant's tracking).
 */
class ParticipantComposeViewHolder(
    val composeView: ComposeView,
    val callback: TrackingCallback,
) : RecyclerView.ViewHolder(composeView)
