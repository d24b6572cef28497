package feature.ui;

import app.binding3.SimpleTextBinding;

import event.ActiveEventHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.timeline.ItemClickHandler;

public final class ColoredTextViewHolder extends ViewHolder {
    public final SimpleTextBinding binding;

    /**
     * Title colour comes from the active event when the holder is built, so later event changes do
     * not reach holders that already exist.
     */
    public ColoredTextViewHolder(SimpleTextBinding simpleTextBinding, ItemClickHandler itemClickHandler) {
        super(simpleTextBinding.root);
        this.binding = simpleTextBinding;
        simpleTextBinding.titleView.setTextColor(ActiveEventHolder.getTitleColor());
        com.google.common.util.concurrent.b_2.E(this, simpleTextBinding.titleView, itemClickHandler);
    }
}
