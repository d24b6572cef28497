package feature.ui

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** Newsletter prompt row: the compose view and the callback the prompt calls when activated. */
class NewsletterViewHolder(
    val binding: ComposeView,
    @JvmField val onActivateNewsletter: () -> Unit,
) : RecyclerView.ViewHolder(binding)
