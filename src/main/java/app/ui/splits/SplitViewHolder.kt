package app.ui.splits

import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemParticipantStatsBinding

/**
 * Holder of one split row: name, duration, pace and progress.
 */
class SplitViewHolder(val binding: ItemParticipantStatsBinding) : RecyclerView.ViewHolder(binding.root)
