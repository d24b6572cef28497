/*
 * Inflates a layout whose root is a RecyclerView and wraps that view. When built by inflate,
 * recyclerView and rootRecycler refer to the same object.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import androidx.viewbinding.ViewBinding;

/**
 * Horizontal list of sports; the root view is the recycler itself
 */
public final class HorizontalSportsListBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView recyclerView;
    public final RecyclerView rootRecycler;
    public HorizontalSportsListBinding(RecyclerView recyclerView,
            RecyclerView rootRecycler, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.rootRecycler = rootRecycler;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters. The caller must add the
     * returned root to a parent itself.
     */
    public static HorizontalSportsListBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_horizontal_sports_list, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated layout's root is not a RecyclerView.
        RecyclerView rv = (RecyclerView) root;
        // inflate always sets kind to 1. getRoot returns recyclerView for every kind, so the value
        // does not change the result.
        return new HorizontalSportsListBinding(rv, rv, 1);
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return recyclerView;
            default:
                return recyclerView;
        }
    }
}
