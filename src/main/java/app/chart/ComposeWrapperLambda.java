/*
 * Composable callback with two forms, picked by the constructor. The ListState constructor sets
 * selector 0 and calls g_2.d with the state, a string and a Function0. The ItemProvider
 * constructor sets selector 1 and renders AppUtils.TitleWithSubtitle with an int and two strings.
 * Both forms read a Composer from the first argument and do not use the value of the Integer
 * second argument.
 */
package app.chart;

import androidx.camera.core.impl.utils.executor.g_2;

import kotlin.Unit;

import compose.ComposeUtils;
import compose.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lazylist.ItemProvider;
import lazylist.ListState;

import app.ui2.AppUtils;

public final class ComposeWrapperLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * In the ListState form this holds the caller's changed flags, and in the ItemProvider form it
     * holds an int passed through to TitleWithSubtitle.
     */
    public final /* synthetic */ int f$0;
    public final /* synthetic */ String f$1;
    /**
     * Holds a Function0 in the ListState form and a String in the ItemProvider form. The cast in
     * invoke depends on the selector matching the constructor that stored it.
     */
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ ItemProvider f$3;

    public /* synthetic */ ComposeWrapperLambda(ItemProvider itemProvider, int i, String str, String str2, int i2) {
        this.$r8$classId = 1;
        this.f$0 = i;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = itemProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ItemProvider itemProvider = this.f$3;
        Object obj3 = this.f$2;
        String obj4 = this.f$1;
        int i2 = this.f$0;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forces bit 0 on in the stored flags before updating them; for stored flags 4 the
                // call receives updateChangedFlags(5).
                int changedFlags = ComposeUtils.updateChangedFlags(i2 | 1);
                g_2.d((ListState) itemProvider, obj4, (Function0) obj3, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This form passes the constant 1 rather than stored flags, since f$0 here is
                // TitleWithSubtitle's int argument.
                int changedFlags2 = ComposeUtils.updateChangedFlags(1);
                AppUtils.TitleWithSubtitle(itemProvider, i2, obj4, (String) obj3, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ ComposeWrapperLambda(ListState listState, String str, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.f$3 = listState;
        this.f$1 = str;
        this.f$2 = function0;
        this.f$0 = i;
    }
}
