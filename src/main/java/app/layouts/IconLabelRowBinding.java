/*
 * Holds a LinearLayout row with an icon and a label, plus a kind supplied by the caller. getRoot
 * returns the row for every kind.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Icon and label in a linear row
 */
public final class IconLabelRowBinding implements ViewBinding {
    /**
     * kind is only recorded. The switch in getRoot returns rootLayout for 0, for 1 and for any
     * other value.
     */
    public final int kind;
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final TextView labelText;
    public IconLabelRowBinding(LinearLayout rootLayout, ImageView iconImage,
             TextView labelText, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
