/*
 * A view holder for a horizontal shortcut strip. It owns a nested RecyclerView with its own
 * horizontal layout manager, adapter and spacing decoration, and exposes that layout manager
 * through LayoutManagerProvider. Shortcut clicks from the adapter go to a DispatchingLambda built
 * with 19 and this holder, while listener keeps the outer click handler.
 */
package feature.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.SpacingItemDecoration;

import app.layouts.HorizontalSportsListBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.shortcut.DispatchingLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nu.veldezo.event_core.data.model.ListShortcut;
import app.timeline.ShortcutAdapter;

public final class LayoutManagerViewHolder extends ViewHolder implements LayoutManagerProvider {
    public final ShortcutAdapter adapter;
    public final Function1<ListShortcut, Unit> listener;
    public final LinearLayoutManager layoutManager;

    public LayoutManagerViewHolder(HorizontalSportsListBinding horizontalSportsListBinding, Function1<ListShortcut, Unit> itemClickHandler) {
        super(horizontalSportsListBinding.rootRecycler);
        this.listener = itemClickHandler;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal,
        // non-reversed item order.
        this.layoutManager = new LinearLayoutManager(horizontalSportsListBinding.rootRecycler.getContext(), 0, false);
        DispatchingLambda dispatchingLambda = new DispatchingLambda(19, this);
        this.adapter = new ShortcutAdapter((Function1) dispatchingLambda);
        RecyclerView recyclerView = horizontalSportsListBinding.rootRecycler;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView, 4));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }
}
