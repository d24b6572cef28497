/*
 * Handles RecyclerView scroll callbacks in one of two modes chosen by type, with value cast to the
 * object each mode updates. Mode 0 uses scroll-state changes to record on a chat fragment whether
 * a user drag left its list away from the end. Mode 1 recomputes on each scroll which bars a
 * dual-scrollbar holder needs, where their thumbs sit, and the holder's state. Other types do
 * nothing.
 */
package app.chat.helpers;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoro.close.ui.chat.ChatFragment;

import recycler.DualViewHolder;
import recycler.ScrollListener;

public final class ChatScrollListener extends ScrollListener {
    public final int type;
    /**
     * Must be a ChatFragment for type 0 and a DualViewHolder for type 1; each callback casts it,
     * so a mismatch throws ClassCastException there.
     */
    public final Object value;

    public ChatScrollListener(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 0:
                ChatFragment fragment = (ChatFragment) this.value;
                switch (newState) {
                    // RecyclerView reports 0 once scrolling stops and 1 while the user drags;
                    // settling after a fling (2) is ignored, so the drag flag survives until idle.
                    case 0:
                        RecyclerView chatRecyclerView = fragment.getBinding().chatRecyclerView;
                        int threshold = fragment.scrollByUserThreshold;
                        // Visible content height excludes padding; e.g. range 5000, offset 4200,
                        // height 700 leaves 100 px below the viewport, which with threshold 150
                        // gives false.
                        int height = chatRecyclerView.getHeight() - (chatRecyclerView.getPaddingTop() + chatRecyclerView.getPaddingBottom());
                        // Only a drag that leaves the list further than the threshold from its end counts as user scrolling.
                        fragment.isScrolledByUser = chatRecyclerView.computeVerticalScrollRange() - chatRecyclerView.computeVerticalScrollOffset() - height > threshold
                                && fragment.isUserDragging;
                        fragment.isUserDragging = false;
                        return;
                    case 1:
                        fragment.isUserDragging = true;
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (this.type) {
            case 1:
                int offsetX = rv.computeHorizontalScrollOffset();
                int offsetY = rv.computeVerticalScrollOffset();
                DualViewHolder dualViewHolder = (DualViewHolder) this.value;
                int computeVerticalScrollRange = dualViewHolder.recyclerView.computeVerticalScrollRange();
                int viewHeight = dualViewHolder.recyclerViewHeight;
                // A bar is needed only when the content exceeds the holder's stored viewport size
                // and that size reaches minimumRange; ranges come from the holder's list, offsets
                // from rv.
                dualViewHolder.needVerticalScrollbar = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= dualViewHolder.minimumRange;
                int computeHorizontalScrollRange = dualViewHolder.recyclerView.computeHorizontalScrollRange();
                int viewWidth = dualViewHolder.recyclerViewWidth;
                dualViewHolder.needHorizontalScrollbar = computeHorizontalScrollRange - viewWidth > 0 && viewWidth >= dualViewHolder.minimumRange;
                boolean isVerticalScrollBarEnabled = dualViewHolder.needVerticalScrollbar;
                if (!isVerticalScrollBarEnabled && !dualViewHolder.needHorizontalScrollbar) {
                    if (dualViewHolder.state != 0) {
                        dualViewHolder.setState(0);
                        return;
                    }
                    return;
                }
                if (isVerticalScrollBarEnabled) {
                    float f = (float) viewHeight;
                    // Maps the viewport centre onto the track: height 400, offset 600, range 1600
                    // gives (200+600)*400/1600 = 200.
                    dualViewHolder.verticalThumbCenterY = (int) (((f / 2.0f) + ((float) offsetY)) * f / ((float) computeVerticalScrollRange));
                    // Thumb length is the visible fraction of the track, 400*400/1600 = 100,
                    // capped at the full height.
                    dualViewHolder.verticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
                }
                if (dualViewHolder.needHorizontalScrollbar) {
                    float f = (float) viewWidth;
                    dualViewHolder.horizontalThumbCenterX = (int) (((f / 2.0f) + ((float) offsetX)) * f / ((float) computeHorizontalScrollRange));
                    dualViewHolder.horizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
                }
                int state = dualViewHolder.state;
                // Only states 0 and 1 move to 1; any other state on the holder is left as is.
                if (state == 1 || state == 0) {
                    dualViewHolder.setState(1);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
