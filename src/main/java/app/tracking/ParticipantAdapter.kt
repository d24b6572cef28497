/*
 * Shows participants' passing info in a RecyclerView. Every row is a ComposeView inside a
 * ParticipantComposeViewHolder that renders ParticipantStatusContent, and taps reach the tracking
 * callback the holder carries.
 */
package app.tracking

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.race.SelectableItemDiffCallback

class ParticipantAdapter(
    val callback: TrackingCallback,
) : ListAdapter<ParticipantPassingInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<ParticipantPassingInfo>) {

    companion object {
        /**
         * A single diff callback shared by all adapter instances; it is cast to the item type in
         * the constructor.
         */
        val DIFF_CALLBACK = SelectableItemDiffCallback(29)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context).apply {
            // Each row's ComposeView fills the width and height the RecyclerView gives it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return ParticipantComposeViewHolder(composeView, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ParticipantComposeViewHolder)?.apply {
            val item = getItem(position)
            val participant = item.participant

            // Rebinding replaces the composition's content, so a recycled holder shows the new
            // item. ParticipantStatusContent keys its remembered state on the participant, so that
            // state starts afresh for a different participant.
            composeView.setContent {
                ParticipantStatusContent(
                    participant = participant,
                    isClosingParticipant = item.isWaiting,
                    timelineDistanceFromStart = item.timelineDistanceFromStart,
                    callbackHolder = this
                )
            }
        }
    }

}
