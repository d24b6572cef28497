/*
 * Stores two card-and-text pairs with an icon between them, all supplied by the caller, and
 * exposes the left card as the ViewBinding root.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
    /**
     * kind is only recorded. Every value, including 0, makes getRoot return leftCard.
     */
    public final int kind;
    public final CardView leftCard;
    public final TextView leftText;
    public final ImageView centerIcon;
    public final CardView rightCard;
    public final TextView rightText;
    /**
     * kind comes last in the parameter list, after rightText, so the argument order differs from
     * the field order.
     */
    public CardPairBinding(CardView leftCard, TextView leftText,
             ImageView centerIcon, CardView rightCard,
            TextView rightText, int kind) {
        this.kind = kind;
        this.leftCard = leftCard;
        this.leftText = leftText;
        this.centerIcon = centerIcon;
        this.rightCard = rightCard;
        this.rightText = rightText;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return leftCard;
            default:
                return leftCard;
        }
    }
}
