package app.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Last row of a paged list while more pages exist: a progress indicator; binding it asks the
 * adapter's owner for the next page.
 */
class LoadNextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): LoadNextViewHolder =
            LoadNextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
    }
}
