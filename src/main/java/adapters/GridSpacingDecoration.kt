/*
 * Pads grid cells, reading the column count from the holder's layout manager on each call so it
 * follows spanCount changes made at bind time; every cell gets the full spacing below.
 */
package adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val viewHolder: GridViewHolder,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = viewHolder.layoutManager.spanCount
        val position = parent.getChildViewHolder(view).run {
            if (bindingAdapterPosition == -1) position else bindingAdapterPosition
        }

        if (spanCount > 1) {
            // With 2 columns and spacing 16, cell 0 gets right 8 and cell 1 left 8, leaving a 16
            // gap between them.
            if (position % spanCount == 0) {
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
            }
        }

        outRect.bottom = spacing
    }
}
