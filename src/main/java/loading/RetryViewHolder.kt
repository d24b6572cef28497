package loading

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Row for an item the adapter has no view type for: an empty view; binding it asks the adapter
 * to load again.
 */
class RetryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun createFallback(parent: ViewGroup): RetryViewHolder = RetryViewHolder(View(parent.context))
    }
}
