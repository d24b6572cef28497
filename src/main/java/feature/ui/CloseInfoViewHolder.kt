package feature.ui

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** Close info card row: the compose view and the callback the card calls when clicked. */
class CloseInfoViewHolder(
    val binding: ComposeView,
    @JvmField val onGetCloseInfoClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding)
