/*
 * Two-argument composable callback that takes a Composer and an Integer and renders one of two
 * list screens for a shared ListState, chosen by the selector fixed at construction.
 */
package app.chart;

import kotlin.Unit;

import compose.ComposeUtils;
import compose.Composer;

import content.ListContent;

import kotlin.jvm.functions.Function2;

import lazylist.ListState;

public final class CompareActionLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ListState f$0;

    public /* synthetic */ CompareActionLambda(ListState listState, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 draws ListContent.Content, and any other value draws CompareContent.Content.
        int i = this.$r8$classId;
        ListState listState = this.f$0;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                ListContent.Content(listState, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                CompareContent.Content(listState, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
