/*
 * Wraps a marker label as a two-argument function that a composable host can invoke later: the
 * constructor captures icon, color, text, size and defaults mask, and invoke passes them with the
 * supplied composer to EventUiKt.MarkerLabel, returning Unit.
 */
package app.tracking;

import app.event.ui.EventUiKt;

public final class MarkerUpdateLambda implements kotlin.jvm.functions.Function2 {
    public final int icon;
    public final long color;
    public final String text;
    public final float size;
    public final int defaultsMask;

    public MarkerUpdateLambda(int n, long l, String string, float f, int n2, int n3) {
        this.icon = n;
        this.color = l;
        this.text = string;
        this.size = f;
        this.defaultsMask = n3;
    }

    @Override
    public final Object invoke( Object object,  Object object2) {
        D0.k_2 composer = (D0.k_2)object;
        ((Integer)object2).intValue();
        int n = 1;
        n = D0.b_2.x(n);
        float f = this.size;
        int n3 = this.defaultsMask;
        EventUiKt.MarkerLabel(this.icon, this.color, this.text, f, composer, n, n3);
        return kotlin.Unit.INSTANCE;
    }
}
