/*
 * Wraps a single RecyclerView that is itself the layout root, and stores a kind supplied by the
 * caller.
 */
package app.layouts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Single recycler list container
 */
public final class RecyclerListBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView recyclerList;
    public RecyclerListBinding(RecyclerView recyclerList, int kind) {
        this.kind = kind;
        this.recyclerList = recyclerList;
    }

    @Override
    public final View getRoot() {
        // kind is only recorded. Every value, including 0, returns recyclerList.
        switch (kind) {
            case 0:
                return recyclerList;
            default:
                return recyclerList;
        }
    }
}
