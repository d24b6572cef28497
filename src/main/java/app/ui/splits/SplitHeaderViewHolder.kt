package app.ui.splits

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the splits list's column header row; it binds nothing.
 */
class SplitHeaderViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)
