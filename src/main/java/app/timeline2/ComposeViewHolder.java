/*
 * Serves as a RecyclerView holder whose item view is a ComposeView, which is also kept in a field
 * for direct access.
 */
package app.timeline2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewHolder extends ViewHolder {

    public final ComposeView composeView;

    public ComposeViewHolder(ComposeView composeView) {
        super(composeView);
        this.composeView = composeView;
    }
}
