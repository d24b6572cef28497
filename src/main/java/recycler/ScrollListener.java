package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's merged RecyclerView scroll listeners. */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
