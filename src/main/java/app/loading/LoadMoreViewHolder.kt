package app.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The spinner row at the end of a paged list; binding it asks for the next page. */
class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
