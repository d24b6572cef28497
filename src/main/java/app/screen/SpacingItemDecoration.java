/*
 * Adds horizontal gaps between RecyclerView items, and kind picks the rule. Kinds 0 to 5 put the
 * full spacing on the left of each item after the first. Any other kind splits a dimension between
 * the two sides of each inner edge. The RecyclerView constructor resolves spacing to pixels once.
 * The (int, int) constructor stores its first argument raw, and the default branch resolves it as
 * a dimension resource id on every call.
 */
package app.screen;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends ItemDecoration {
    public final int kind;
    /**
     * A pixel size when set by the RecyclerView constructor; the default branch reads it as a
     * resource id.
     */
    public final int spacing;

    public SpacingItemDecoration(RecyclerView recyclerView, int i) {
        this.kind = i;
        // Kinds 3 and 4 take spacing_general_small; every other kind takes spacing_general.
        this.spacing = recyclerView.getResources().getDimensionPixelSize((i == 3 || i == 4) ? R.dimen.spacing_general_small : R.dimen.spacing_general);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        int position;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // getChildAdapterPosition returns -1 for a view with no adapter position, so the >
                // 0 test leaves both the first item and such a view without a gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = this.spacing;
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = this.spacing;
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = this.spacing;
                    break;
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = this.spacing;
                    break;
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Unlike the other kinds, != 0 also gives a view at position -1 the left gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = this.spacing;
                    break;
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = this.spacing;
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Here spacing holds a dimension resource id; half of it goes on each side between items.
                int dimensionPixelSize = parent.getContext().getResources().getDimensionPixelSize(this.spacing) / 2;
                ViewHolder viewHolder = parent.getChildViewHolder(view);
                // A view being removed or not yet bound can report -1 here, so its layout position
                // is used instead to place it among its neighbours.
                if (viewHolder.getBindingAdapterPosition() == -1) {
                    position = viewHolder.getLayoutPosition();
                } else {
                    position = viewHolder.getBindingAdapterPosition();
                }
                // Example: a 16px dimension gives 8 on each side, so neighbours end up 16 apart.
                // With 3 items, item 0 gets only a right offset, item 1 gets both, and item 2 gets
                // only a left offset. An odd 15px gives 7 per side through integer division, and a
                // single item gets no offset.
                int lastPosition = state.getItemCount() - 1;
                if (position > 0) {
                    outRect.left = dimensionPixelSize;
                }
                if (position < lastPosition) {
                    outRect.right = dimensionPixelSize;
                }
                break;
        }
    }

    public SpacingItemDecoration(int i, int i2) {
        this.kind = i2;
        this.spacing = i;
    }
}
