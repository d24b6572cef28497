/*
 * An icon-and-text RecyclerView holder that hands itself and the dispatching lambda to b_2.F, then
 * tints the icon background with the active event's tint list.
 */
package feature.ui;

import event.ActiveEventHolder;

import app.layouts.IconTextPairBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.shortcut.DispatchingLambda;

public final class TintedViewHolder extends ViewHolder {
    public final IconTextPairBinding binding;

    public TintedViewHolder(IconTextPairBinding iconTextPairBinding, DispatchingLambda dispatchingLambda) {
        super(iconTextPairBinding.rootLayout);
        this.binding = iconTextPairBinding;
        com.google.common.util.concurrent.b_2.F(this, dispatchingLambda);
        iconTextPairBinding.iconImage.setBackgroundTintList(ActiveEventHolder.getTintList());
    }
}
