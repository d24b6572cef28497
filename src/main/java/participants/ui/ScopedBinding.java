/*
 * RecyclerView holder for a SpacerRowBinding: its root layout becomes the item view and the
 * binding is kept for later access; the constructor then passes the holder and the
 * DispatchingLambda to b_2.F.
 */
package participants.ui;

import app.layouts.SpacerRowBinding;

import app.shortcut.DispatchingLambda;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ScopedBinding extends ViewHolder {
    public final SpacerRowBinding binding;

    public ScopedBinding(SpacerRowBinding spacerRowBinding, DispatchingLambda dispatchingLambda) {
        super(spacerRowBinding.rootLayout);
        this.binding = spacerRowBinding;
        com.google.common.util.concurrent.b_2.F(this, dispatchingLambda);
    }
}
