package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layouts.EventFilterDistanceBinding

/**
 * The distance row of the events filter: a range slider whose chosen range (whole values) goes
 * to [onRangeSelected] when a touch ends (SliderTouchListener), with the range shown as text
 * (PaceRangeSliderListener).
 */
class DistanceViewHolder(
    val binding: EventFilterDistanceBinding,
    val onRangeSelected: (List<Int>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onRangeSelected: (List<Int>) -> Unit): DistanceViewHolder =
            DistanceViewHolder(
                EventFilterDistanceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onRangeSelected,
            )
    }
}

/** The slider listeners' owner: the distance row. */
typealias RangeSliderOwner = DistanceViewHolder
