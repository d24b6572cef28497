/*
 * RecyclerView holder for a sponsor category row that nests its own two-column sponsor grid. The
 * constructor builds the grid's layout manager and SponsorListAdapter once per holder, adds
 * spacing between cells, and then attaches both to the row's inner RecyclerView.
 */
package adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.databinding.ItemSponsorCategoryBinding;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.shortcut.DispatchingLambda;

public final class GridViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemSponsorCategoryBinding binding;

    public final SponsorListAdapter adapter;

    public final GridLayoutManager layoutManager;

    public GridViewHolder(ItemSponsorCategoryBinding listItemBinding, DispatchingLambda dispatchingLambda) {
        super((ConstraintLayout) listItemBinding.root);
        this.binding = listItemBinding;
        View view = (ConstraintLayout) listItemBinding.root;
        // Span count 2 means sponsors fill two columns, so five sponsors take three rows.
        this.layoutManager = new GridLayoutManager(view.getContext(), 2);
        // The inner adapter's callback is the outer callback wrapped in DispatchingLambda with the
        // int 4, not the outer callback itself.
        DispatchingLambda dispatchingLambda2 = new DispatchingLambda(4, dispatchingLambda);
        this.adapter = new SponsorListAdapter(0, (kotlin.jvm.functions.Function1) dispatchingLambda2);
        ((RecyclerView) listItemBinding.recyclerView).addItemDecoration(new GridSpacingDecoration(this, view.getResources().getDimensionPixelSize(R.dimen.spacing_general_small)));
        RecyclerView recyclerView = (RecyclerView) listItemBinding.recyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
    }
}
