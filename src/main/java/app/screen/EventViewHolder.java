/*
 * Holds one row inflated from FlowRowBinding, wires both click listeners in the constructor, and
 * clears its two images when perform is called.
 */
package app.screen;

import android.widget.ImageView;
import coil.util.CoilUtils;
import app.layouts.FlowRowBinding;
import app.overview.adapter.ItemClickListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.ActionCallback;

public final class EventViewHolder extends ViewHolder implements ActionCallback {
    public final FlowRowBinding binding;

    public EventViewHolder(FlowRowBinding flowRowBinding, ItemClickListener itemClickListener, ItemClickListener itemClickListener2) {
        super(flowRowBinding.rootLayout);
        this.binding = flowRowBinding;
        com.google.common.util.concurrent.b_2.F(this, itemClickListener);
        com.google.common.util.concurrent.b_2.E(this, flowRowBinding.firstIcon, itemClickListener2);
    }

    @Override
    public final void perform() {
        // Each image has its Coil request disposed before its drawable is cleared, so a load still
        // in flight cannot put a picture on a reused row after the clear.
        ImageView image = this.binding.thirdIcon;
        CoilUtils.dispose(image);
        this.binding.thirdIcon.setImageDrawable(null);
        ImageView logo = this.binding.trailingIcon;
        CoilUtils.dispose(logo);
        this.binding.trailingIcon.setImageDrawable(null);
    }
}
