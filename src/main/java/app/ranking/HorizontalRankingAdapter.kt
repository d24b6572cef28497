package app.ranking

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.model.SelectableRanking
import app.race.SelectableItemDiffCallback
import nu.veldezo.event_core.components.FilterButton

/**
 * The rankings of the selected race as a row of tabs, the selected one checked. A tap gives the
 * tab's ranking to [onRankingClick].
 */
class HorizontalRankingAdapter(val onRankingClick: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SelectableItemDiffCallback(2)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val button = FilterButton(parent.context, null)
        val holder = object : RecyclerView.ViewHolder(button) {}
        button.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onRankingClick((getItem(position) as SelectableRanking).ranking)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as SelectableRanking
        val button = holder.itemView as FilterButton
        button.setText(item.ranking.name)
        button.checked = item.selected
    }

    /** The position of the checked tab, or -1. */
    fun selectedPosition(): Int = currentList.indexOfFirst { it is SelectableRanking && it.selected }
}
