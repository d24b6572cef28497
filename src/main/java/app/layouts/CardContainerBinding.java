/*
 * Keeps one root view and returns it from getRoot, casting it by kind. Kind 0 expects a
 * ConstraintLayout and kind 1 a CardView. Any other kind returns the view as stored.
 */
package app.layouts;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Single root view whose type depends on the layout kind
 */
public final class CardContainerBinding implements ViewBinding {
    public final int kind;
    public final View contentView;
    public CardContainerBinding(int kind, View contentView) {
        this.kind = kind;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        // If the kind and the view type do not match, the cast throws ClassCastException. For
        // example, kind 1 given a ConstraintLayout fails here.
        switch (kind) {
            case 0:
                return (ConstraintLayout) contentView;
            case 1:
                return (CardView) contentView;
            default:
                return contentView;
        }
    }
}
