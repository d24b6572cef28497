/*
 * Replays a CursorUtil.render call with a fixed page index and long, passing updateChangedFlags(1)
 * in place of the incoming changed value. SharedContentLambda calls the same render method in mode
 * 0, with a color value in the long slot.
 */
package app.shareresult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.CursorUtil;

public final class IndexedComposeLambda implements Function2 {

    public final int pageIndex;

    public final long timeoutMillis;

    public IndexedComposeLambda(int pageIndex, int unused, long timeoutMillis) {
        this.pageIndex = pageIndex;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        CursorUtil.render(pageIndex, changedFlags, timeoutMillis, currentComposer);
        return Unit.INSTANCE;
    }
}
