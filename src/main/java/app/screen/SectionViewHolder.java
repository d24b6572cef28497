/*
 * Sets up a row that holds a nested RecyclerView of sports. The constructor builds a
 * RatioLayoutManager and a SportCountAdapter, the adapter fed by a DateOfBirthTransform that holds
 * this holder. It attaches the adapter to binding.recyclerView, and spacingDecoration starts null
 * and stays writable.
 */
package app.screen;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import app.eventlist.HeaderClickHandler;
import app.layouts.HorizontalSportsListBinding;
import app.listeners.DateOfBirthTransform;
import app.overview.adapter.SportCountAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import nu.veldezo.event_core.components.RatioLayoutManager;

public final class SectionViewHolder extends ViewHolder {
    public SpacingItemDecoration spacingDecoration;
    public final HorizontalSportsListBinding binding;
    public final HeaderClickHandler callbacks;
    public final RatioLayoutManager layoutManager;
    public final SportCountAdapter adapter;

    public SectionViewHolder(HorizontalSportsListBinding binding, HeaderClickHandler callbacks) {
        super(binding.getRoot());
        this.binding = binding;
        this.callbacks = callbacks;
        Context context = binding.getRoot().getContext();
        // Float division gives about 0.333; writing 1 / 3 would be integer division and give 0.
        this.layoutManager = new RatioLayoutManager(context, 1.0f / 3);
        DateOfBirthTransform dateOfBirthTransform = new DateOfBirthTransform(8, this);
        this.adapter = new SportCountAdapter(dateOfBirthTransform, (byte) 0);
        RecyclerView recyclerView = binding.recyclerView;
        // With nested scrolling off, this inner list does not take part in its parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(this.adapter);
    }
}
