/*
 * Lets a view holder expose the RecyclerView layout manager it owns.
 */
package feature.ui;

public interface LayoutManagerProvider {
    androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager();
}
