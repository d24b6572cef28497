package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Sport transition row of the splits list: sport icon, connecting line and transition time.
 */
public final class ItemSportTransitionBinding implements ViewBinding {
    /**
     * kind is stored only; getRoot() returns rootLayout for every value.
     */
    public final int kind;
    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final View line;
    public final TextView time;

    public ItemSportTransitionBinding(LinearLayout rootLayout, ImageView icon, View line,
             TextView time, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.line = line;
        this.time = time;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
