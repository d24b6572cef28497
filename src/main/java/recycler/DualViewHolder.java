package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * State of the vertical and horizontal scrollbars drawn over a RecyclerView: whether each is
 * needed, where its thumb is and how long it is. State 0 is hidden, 1 is visible.
 */
public class DualViewHolder {
    public final RecyclerView recyclerView;
    public final int minimumRange;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public DualViewHolder(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
    }

    /** Changes the state and redraws the list so the bars follow it. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
