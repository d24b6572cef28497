package feature.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui2.UiHelpers
import nu.veldezo.event_core.data.model.ListUpdate
import theme.AppTheme

/** Newsletter prompt row: the compose view and the callback the prompt calls when activated. */
class NewsletterViewHolder(
    val binding: ComposeView,
    @JvmField val onActivateNewsletter: () -> Unit,
) : RecyclerView.ViewHolder(binding) {

    /** The newsletter prompt card in the app theme, padded 16 horizontally and 8 vertically. */
    @Composable
    fun Content(newsletter: ListUpdate.Newsletter) {
        AppTheme(false) {
            UiHelpers.NewsletterPromptCard(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                newsletter.title,
                newsletter.description,
                onActivateNewsletter,
            )
        }
    }
}
