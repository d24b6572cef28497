package app.tracking;

import app.event.ui.EventUiKt;

/**
 * Deferred call that renders a route item with the captured values.
 */
public final class RouteRenderLambda implements rc.n_2 {
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final String detail;
    public final int count;
    public final long color;
    public final rc.a_2 onClick;

    /**
     * The trailing int is not stored.
     */
    public RouteRenderLambda(String string, String string2, int n, String string3, int n2, long l, rc.a_2 function0, int n3) {
        this.title = string;
        this.subtitle = string2;
        this.iconRes = n;
        this.detail = string3;
        this.count = n2;
        this.color = l;
        this.onClick = function0;
    }

    @Override
    public final Object invoke( Object object,  Object object2) {
        D0.k_2 composer = (D0.k_2)object;
        ((Integer)object2).intValue();
        int n = 1;
        // The change flags are always requested with the value 1.
        n = D0.b_2.x(n);
        long l = this.color;
        rc.a_2 function0 = this.onClick;
        EventUiKt.RouteItem(this.title, this.subtitle, this.iconRes, this.detail, this.count, l, function0, composer, n);
        return dc.p_2.a;
    }
}
