/*
 * Wraps an action button so it can be composed later: the constructor captures modifier, icon,
 * label, color, enabled state and click callback, and invoke hands them with the received composer
 * to UiHelpers.ActionButton and returns Unit.
 */
package app.tracking;

import app.ui2.UiHelpers;

public final class TrackingSubscribeLambda implements kotlin.jvm.functions.Function2 {
    public final Q0.k_2 modifier;
    public final int icon;
    public final String label;
    public final long color;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;

    public TrackingSubscribeLambda(Q0.k_2 modifier, int n, String string, long l, boolean bl, kotlin.jvm.functions.Function0 function0, int n2) {
        this.modifier = modifier;
        this.icon = n;
        this.label = string;
        this.color = l;
        this.enabled = bl;
        this.onClick = function0;
    }

    @Override
    public final Object invoke( Object object,  Object object2) {
        D0.k_2 composer = (D0.k_2)object;
        ((Integer)object2).intValue();
        int n = 1;
        n = D0.b_2.x(n);
        boolean bl = this.enabled;
        kotlin.jvm.functions.Function0 function0 = this.onClick;
        // Values are passed positionally in constructor order, so reordering either list changes
        // what the button shows.
        UiHelpers.ActionButton(this.modifier, this.icon, this.label, this.color, bl, function0, composer, n);
        return kotlin.Unit.INSTANCE;
    }
}
