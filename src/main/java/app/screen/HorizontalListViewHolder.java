/*
 * Sets up a horizontal nested list inside a row. It builds a horizontal LinearLayoutManager and an
 * EventsAdapter wired to three EventClickHandler instances tied to this holder. It also adds a
 * spacing decoration and exposes the layout manager through LayoutManagerProvider.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eventlist.HeaderClickHandler;
import app.layouts.RecyclerListBinding;
import app.listeners.SwitchCallback;
import app.overview.adapter.EventsAdapter;

import feature.ui.LayoutManagerProvider;

public final class HorizontalListViewHolder extends RecyclerView.ViewHolder implements LayoutManagerProvider {
    public final RecyclerListBinding binding;
    public final HeaderClickHandler callback;
    public final SwitchCallback listener;
    public final LinearLayoutManager layoutManager;
    public final HeaderClickHandler callback2;
    public final EventsAdapter adapter;

    public HorizontalListViewHolder(RecyclerListBinding binding,
                                    HeaderClickHandler label,
                                    SwitchCallback listener,
                                    HeaderClickHandler handler) {
        super(binding.recyclerList);
        RecyclerView recyclerList = binding.recyclerList;
        this.binding = binding;
        // The label parameter is stored as callback, and handler as callback2.
        this.callback = label;
        this.listener = listener;
        this.callback2 = handler;

        recyclerList.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and reverseLayout false lays items out
        // from the start edge.
        layoutManager = new LinearLayoutManager(recyclerList.getContext(), 0, false);

        // All three handlers share this holder and differ only by id 0, 1 or 2; they are passed to
        // EventsAdapter in that order, after every field they could read has been assigned.
        EventClickHandler onEventClick = new EventClickHandler(this, 0);
        EventClickHandler onFavoriteClick = new EventClickHandler(this, 1);
        EventClickHandler onShowAllClick = new EventClickHandler(this, 2);

        adapter = new EventsAdapter(
                onEventClick,
                onFavoriteClick,
                onShowAllClick
        );

        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setAdapter(adapter);
        SpacingItemDecoration decoration = new SpacingItemDecoration(recyclerList, 0);
        recyclerList.addItemDecoration(decoration);
    }

    /**
     * Returns the instance installed on recyclerList, so anything read from it reflects this list.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
