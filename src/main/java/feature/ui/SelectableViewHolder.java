package feature.ui;

import kotlin.jvm.functions.Function1;

import app.layouts.DividerIconBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SelectableViewHolder extends ViewHolder {
    public final DividerIconBinding binding;
    public final Function1 content;
    public final boolean selected;
    public static final int TYPE = 0;

    /**
     * Holds the selected flag and a content function; no click wiring is done here.
     */
    public SelectableViewHolder(DividerIconBinding dividerIconBinding, boolean selected, Function1 content) {
        super(dividerIconBinding.getRoot());
        this.binding = dividerIconBinding;
        this.selected = selected;
        this.content = content;
    }
}
