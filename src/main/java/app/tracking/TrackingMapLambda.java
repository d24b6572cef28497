/*
 * Serves two different composables through one Function2, chosen by id. The MapViewMode
 * constructor sets id 0, and invoke then draws UiHelpers.MapTypeSelector; the Modifier constructor
 * sets id 1, and invoke then draws SubscribeComponentsKt.PurchaseOptionCard. The shared fields
 * target, first, second and third hold different types for each id, so each branch casts them back
 * to what its constructor stored.
 */
package app.tracking;

import app.subscription.SubscribeComponentsKt;
import app.ui2.UiHelpers;
import nu.veldezo.event_core.feature.tracking.MapType;
import nu.veldezo.event_core.feature.tracking.MapViewMode;

public final class TrackingMapLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Object third;
    public final int number;
    public final Object target;
    public final Object first;
    public final Object second;
    public final boolean enabled;

    /**
     * Used for the purchase card: number holds the second argument, and first to third hold the
     * three Strings.
     */
    public TrackingMapLambda(androidx.compose.ui.Modifier modifier, int i, String str, String str2, String str3, boolean z, int i2) {
        this.id = 1;
        this.target = modifier;
        this.number = i;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.enabled = z;
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        // Cases must stay in step with the constructors; a mismatched id would fail on the casts
        // with ClassCastException.
        switch (this.id) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int x = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                UiHelpers.MapTypeSelector((MapViewMode) this.target, (MapType) this.first, this.enabled, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function1) this.third, composer, x, this.number);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int x2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Passes 0 as the final int, whereas the map branch passes number there.
                SubscribeComponentsKt.PurchaseOptionCard((androidx.compose.ui.Modifier) this.target, this.number, (String) this.first, (String) this.second, (String) this.third, this.enabled, composer2, x2, 0);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Used for the map type selector: number is taken from the last argument, not from i, and is
     * passed as the final int to MapTypeSelector.
     */
    public TrackingMapLambda(MapViewMode mapViewMode, MapType mapType, boolean z, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int i, int i2) {
        this.id = 0;
        this.target = mapViewMode;
        this.first = mapType;
        this.enabled = z;
        this.second = function1;
        this.third = function12;
        this.number = i2;
    }
}
