/*
 * A RecyclerView header holder that tints its action text with the active event's title color when
 * created, then hands itself, the action view and the click handler to b_2.E.
 */
package feature.ui;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemHeaderBinding;

import event.ActiveEventHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColoredTextViewHolder extends ViewHolder {
    public final ItemHeaderBinding binding;

    public ColoredTextViewHolder(ItemHeaderBinding itemHeaderBinding, Function1<Integer, Unit> itemClickHandler) {
        super(itemHeaderBinding.root);
        this.binding = itemHeaderBinding;
        itemHeaderBinding.action.setTextColor(ActiveEventHolder.getTitleColor());
        com.google.common.util.concurrent.b_2.E(this, itemHeaderBinding.action, itemClickHandler);
    }
}
