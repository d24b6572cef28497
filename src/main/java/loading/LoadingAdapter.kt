package loading

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.LoadNextViewHolder

/**
 * A list's loading row: one progress row (item_loader) while [visible], none otherwise; tapping
 * the row asks [onRetry] to load again.
 */
class LoadingAdapter(private val onRetry: () -> Unit) : RecyclerView.Adapter<LoadNextViewHolder>() {

    var visible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) notifyItemInserted(0) else notifyItemRemoved(0)
        }

    /**
     * Takes the loading rows to show as a list (EventsListCallback's kind 1): the row shows while the
     * list holds one.
     */
    fun submitList(items: List<Any?>) {
        visible = items.isNotEmpty()
    }

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadNextViewHolder =
        LoadNextViewHolder.create(parent)

    override fun onBindViewHolder(holder: LoadNextViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onRetry() }
    }
}
