/*
 * Holds a LinearLayout row with a label and a Space view, plus a kind supplied by the caller, and
 * returns the row from getRoot.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Label plus spacer row
 */
public final class SpacerRowBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout rootLayout;
    public final TextView labelText;
    /**
     * Space is a lightweight view that only takes up layout room and draws nothing.
     */
    public final Space spacer;
    public SpacerRowBinding(LinearLayout rootLayout, TextView labelText,
             Space spacer, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.spacer = spacer;
    }

    @Override
    public final View getRoot() {
        // Every kind value returns rootLayout, so kind never changes the result.
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
