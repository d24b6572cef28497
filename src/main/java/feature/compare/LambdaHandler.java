/*
 * Adapts a two-argument callback into one of three screen calls chosen by variant: 0 shows the
 * race compare screen, 1 the list screen, and every other value the items screen. Each call gets
 * the same listener and item list, the composer taken from the first argument, and a changed mask
 * computed from 1. The second argument is not read, and the result is always Unit.
 */
package feature.compare;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import items.ItemsScreen;

import java.util.ArrayList;

import lists.ListScreen;

import app.race.ui.RaceScreens;

import runtime.ComposeUtils;
import runtime.Composer;

public final class LambdaHandler implements Function2 {
    public final int variant;
    public final Function0 listener;
    public final ArrayList items;

    public LambdaHandler(Function0 listener, ArrayList items, int i, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int flags;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                flags = ComposeUtils.updateChangedFlags(1);
                RaceScreens.showCompareScreen(this.listener, this.items, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer listComposer = (Composer) obj;
                flags = ComposeUtils.updateChangedFlags(1);
                ListScreen.show(this.listener, this.items, listComposer, flags);
                return Unit.INSTANCE;
            default:
                Composer itemsComposer = (Composer) obj;
                flags = ComposeUtils.updateChangedFlags(1);
                ItemsScreen.show(this.listener, this.items, itemsComposer, flags);
                return Unit.INSTANCE;
        }
    }
}
