/*
 * Holds a ComposeView as a RecyclerView row, together with the click handler its content can reach
 * through the holder.
 */
package participants.ui

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(
    val composeView: ComposeView,
    val onItemClick: (Any) -> Unit,
) : RecyclerView.ViewHolder(composeView) {
}
