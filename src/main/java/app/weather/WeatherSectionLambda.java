/*
 * Wraps a call to SubscribeScreenContent. The only constructor sets kind to 1 and stores a list, a
 * purchase option and two callbacks in generic Object fields, which invoke casts back to their
 * real types. The switch has only a default branch, so every kind takes that one path.
 */
package app.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.event.model.PurchaseOption;
import app.subscription.SubscribeComponentsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * Composable lambda shared by two compositions; kind selects which one is rendered.
 */
public final class WeatherSectionLambda implements Function2 {
    public final int kind;

    public final Object modifier;

    public final Object title;

    public final Object description;

    public final Object tag;

    public final int changedFlags;

    /**
     * Field names do not match their contents: modifier holds the list, title the PurchaseOption,
     * description onSelect and tag onDismiss.
     */
    public WeatherSectionLambda(List items, PurchaseOption title, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.kind = 1;
        this.modifier = items;
        this.title = title;
        this.description = onSelect;
        this.tag = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) param).getClass();
        switch (i) {
            default:
                int i3 = this.changedFlags;
                // OR-ing in 1 keeps the stored bits and sets bit 0 before updateChangedFlags; for
                // example, stored 6 becomes 7.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                Function1 function1 = (Function1) this.description;
                Function0 function0 = (Function0) this.tag;
                SubscribeComponentsKt.SubscribeScreenContent((List) this.modifier, (PurchaseOption) this.title, function1, function0, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
