/*
 * Sets gaps between explore items from the small spacing dimension, for a two-row grid when type
 * is 0 or for a single row with any other type.
 */
package explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** Spacing between explore items, either in a two-row grid or in a single row. */
class ExploreSpacingDecoration(
    val fragment: ExploreFragment,
    val type: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pixelSize = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        when (type) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                // Positions 0 and 1 form the first column, so they get no left gap, and odd
                // positions sit in the second row with half the spacing on top. With spacing 8 px,
                // position 3 gets left 8 and top 4, while position 1 gets only top 4.
                if (position != 0 && position != 1) {
                    outRect.left = pixelSize
                }
                if (position % 2 == 1) {
                    outRect.top = pixelSize / 2
                }
            }
            else -> parent.getChildAdapterPosition(view).takeIf { it != 0 }?.let { outRect.left = pixelSize }
        }
    }
}
