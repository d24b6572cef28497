/*
 * A RecyclerView holder over a divider-and-icon binding whose only setup is handing itself and the
 * dispatching lambda to b_2.F.
 */
package feature.ui;

import app.layouts.DividerIconBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.shortcut.DispatchingLambda;

public final class GroupViewHolder extends ViewHolder {
    public final DividerIconBinding binding;

    public GroupViewHolder(DividerIconBinding dividerIconBinding, DispatchingLambda dispatchingLambda) {
        super(dividerIconBinding.getRoot());
        this.binding = dividerIconBinding;
        com.google.common.util.concurrent.b_2.F(this, dispatchingLambda);
    }
}
