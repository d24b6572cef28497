package app.ui.splits

import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemSportTransitionBinding

/**
 * Holder of a sport transition row between two sports of a multisport race.
 */
class TransitionViewHolder(val binding: ItemSportTransitionBinding) : RecyclerView.ViewHolder(binding.root)
