/*
 * Recycler view holder whose item view is the binding's firstText view, keeping the whole
 * TextPairBinding for later access.
 */
package app.ui.viewholder;

import app.binding3.TextPairBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextOnlyViewHolder extends ViewHolder {
    public final TextPairBinding binding;

    public TextOnlyViewHolder(TextPairBinding textPairBinding) {
        // The item view is firstText itself, not a separate root view.
        super(textPairBinding.firstText);
        this.binding = textPairBinding;
    }
}
