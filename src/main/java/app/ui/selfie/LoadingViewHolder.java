/*
 * Recycler view holder for a loading item: the root is cast to FrameLayout, the secondary frame's
 * layout transition is told not to animate parent containers, and the progress bar is tinted.
 */
package app.ui.selfie;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import event.ActiveEventHolder;
import app.binding3.ListItemBinding;

public final class LoadingViewHolder extends ViewHolder {
    public final ListItemBinding binding;

    public LoadingViewHolder(ListItemBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        ((FrameLayout) binding.secondaryView).getLayoutTransition().setAnimateParentHierarchy(false);
        // The tint comes from the primary color list of ActiveEventHolder, fetched once when the
        // holder is built.
        ColorStateList colorState = ActiveEventHolder.getPrimaryColorStateList();
        ((ProgressBar) binding.tertiaryView).setIndeterminateTintList(colorState);
    }
}
