/*
 * Holds a newsletter row's ComposeView and the onActivateNewsletter value that
 * NewsletterContentLambda kind 0 passes to NewsletterPrompt.content.
 */
package app.screen;

import androidx.compose.ui.platform.ComposeView;
import app.eventlist.FocusPropertiesHost;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class NewsletterViewHolder extends ViewHolder {
    public final ComposeView composeView;
    public final FocusPropertiesHost onActivateNewsletter;

    public NewsletterViewHolder(ComposeView composeView, FocusPropertiesHost onActivateNewsletter) {
        super(composeView);
        this.composeView = composeView;
        this.onActivateNewsletter = onActivateNewsletter;
    }
}
