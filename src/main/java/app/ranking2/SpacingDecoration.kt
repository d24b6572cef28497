/*
 * Sets per-item offsets for five list layouts, one per type code: 0 casts target to
 * RankingFilterFragment, 1 to NotificationsFragment, 2 to ShortcutListFragment, 3 to RecyclerView,
 * and any other code to EventDetailBottomSheetFragment. Every branch reads its dimensions through
 * target's resources, so a target of the wrong class throws ClassCastException when RecyclerView
 * first asks for offsets. Only branch 1 reads list contents, through the notifications fragment's
 * adapter.
 */
package app.ranking2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.TextOnlyViewHolder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import app.util.ColorResolver

/** Item spacing for several lists; [type] selects the list and the expected kind of [target]. */
class SpacingDecoration(
    val type: Int,
    val target: Any,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (type) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val fragment = target as RankingFilterFragment
                // Every item, the first included, gets the general spacing above it.
                outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general)
            }

            1 -> {
                val viewHolder = parent.getChildViewHolder(view)
                // Text-only rows get no bottom gap, whatever follows them.
                if (viewHolder is TextOnlyViewHolder) {
                    outRect.bottom = 0
                } else {
                    // Looks at the item after this one; with 5 items, the item at position 4 looks
                    // up index 5, getOrNull returns null, and it gets no bottom gap.
                    val position = parent.getChildAdapterPosition(view) + 1
                    val fragment = target as NotificationsFragment
                    val nextOldItem = fragment.adapter.currentList.getOrNull(position)

                    // No gap after the last item or before a header
                    outRect.bottom = if (nextOldItem != null && nextOldItem !is NotificationHeader) {
                        fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
                    } else {
                        0
                    }
                }
            }

            2 -> {
                // Parity picks the column: positions 0, 2, 4 get right spacing and 1, 3, 5 get
                // left, so the gap between two cells in a row is twice the extra-small spacing.
                val column = parent.getChildAdapterPosition(view) % 2
                val fragment = target as ShortcutListFragment
                when (column) {
                    0 -> {
                        outRect.right = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
                    }
                    1 -> {
                        outRect.left = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
                    }
                }

                // Every shortcut cell gets the same bottom gap of dpToPx(8), in both columns.
                outRect.bottom = ColorResolver.dpToPx(8)
            }

            3 -> {
                super.getItemOffsets(outRect, view, parent, state)

                // Position 0 keeps no top gap, so the spacing appears only between items and never
                // above the first.
                if (parent.getChildAdapterPosition(view) > 0) {
                    val recyclerView = target as RecyclerView
                    outRect.top = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general)
                }
            }

            else -> {
                super.getItemOffsets(outRect, view, parent, state)

                // Same first-item rule as branch 3, but with the smaller spacing dimension.
                if (parent.getChildAdapterPosition(view) > 0) {
                    val fragment = target as EventDetailBottomSheetFragment
                    outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
                }
            }
        }
    }
}
