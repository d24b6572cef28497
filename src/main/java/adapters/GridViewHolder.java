package adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ListItemBinding;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.shortcut.DispatchingLambda;

/**
 * Holder for a sponsor grid row that owns its own two-column layout manager and adapter.
 */
public final class GridViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ListItemBinding binding;

    public final SponsorListAdapter adapter;

    public final GridLayoutManager layoutManager;

    public GridViewHolder(ListItemBinding listItemBinding, DispatchingLambda dispatchingLambda) {
        super((ConstraintLayout) listItemBinding.root);
        this.binding = listItemBinding;
        View view = (ConstraintLayout) listItemBinding.root;
        // Two spans, vertical orientation (1), so sponsors lay out two per row.
        this.layoutManager = new GridLayoutManager(2, 1);
        // The caller's click handler is wrapped with kind 4 before being handed to the adapter.
        DispatchingLambda dispatchingLambda2 = new DispatchingLambda(4, dispatchingLambda);
        this.adapter = new SponsorListAdapter(dispatchingLambda2);
        ((RecyclerView) listItemBinding.recyclerView).h(new GridSpacingDecoration(this, view.getResources().getDimensionPixelSize(R.dimen.spacing_general_small)));
        RecyclerView recyclerView = (RecyclerView) listItemBinding.recyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
    }
}
