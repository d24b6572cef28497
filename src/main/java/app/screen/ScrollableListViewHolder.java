/*
 * Sets up a horizontal sports list inside a row: a horizontal LinearLayoutManager, a
 * SportCountAdapter given a DateOfBirthTransform built with id 9 and this holder, and spacing
 * variant 2. The layout manager is exposed through LayoutManagerProvider.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eventlist.HeaderClickHandler;
import app.layouts.HorizontalSportsListBinding;
import app.listeners.DateOfBirthTransform;
import app.overview.adapter.SportCountAdapter;

import feature.ui.LayoutManagerProvider;

public final class ScrollableListViewHolder extends RecyclerView.ViewHolder implements LayoutManagerProvider {
    public final HeaderClickHandler callback;
    public final SportCountAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public ScrollableListViewHolder(HorizontalSportsListBinding horizontalSportsListBinding, HeaderClickHandler headerClickHandler) {
        super(horizontalSportsListBinding.recyclerView);
        RecyclerView recyclerView = horizontalSportsListBinding.recyclerView;
        // callback is assigned before the DateOfBirthTransform below captures this holder, so it
        // is already set then.
        this.callback = headerClickHandler;
        recyclerView.getContext();
        // 0 is the horizontal orientation, and items are not reversed.
        this.layoutManager = new LinearLayoutManager(recyclerView.getContext(), 0, false);
        DateOfBirthTransform dateOfBirthTransform = new DateOfBirthTransform(9, this);
        SportCountAdapter sportCountAdapter = new SportCountAdapter(dateOfBirthTransform);
        this.adapter = sportCountAdapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(recyclerView, 2);
        recyclerView.addItemDecoration(spacingItemDecoration);
    }

    /**
     * Hands out the same manager that is installed on the list.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }
}
