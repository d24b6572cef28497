/*
 * Captures the data of one route row and, when invoked with a composer and an int, draws it by
 * forwarding the captured title, subtitle, icon resource, detail, count, color and click callback
 * to EventUiKt.RouteItem. It returns Unit and passes the click callback on unchanged for RouteItem
 * to call.
 */
package app.tracking;

import app.event.ui.EventUiKt;

public final class RouteRenderLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final String detail;
    public final int count;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;

    public RouteRenderLambda(String string, String string2, int n, String string3, int n2, long l, kotlin.jvm.functions.Function0 function0, int n3) {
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
        n = D0.b_2.x(n);
        long l = this.color;
        kotlin.jvm.functions.Function0 function0 = this.onClick;
        // Arguments go positionally, so title and subtitle, both Strings, must stay in this order
        // or the row shows them swapped.
        EventUiKt.RouteItem(this.title, this.subtitle, this.iconRes, this.detail, this.count, l, function0, composer, n);
        return kotlin.Unit.INSTANCE;
    }
}
