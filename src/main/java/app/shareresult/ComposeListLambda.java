/*
 * Captures state, two lists and a long so a composable call can be replayed. invoke takes the
 * Composer, ignores the changed argument and calls c_2.c with the captured values and
 * updateChangedFlags(1).
 */
package app.shareresult;

import androidx.camera.core.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import items.ItemState;
import java.util.List;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ComposeListLambda implements Function2 {

    public final ItemState state;

    public final List items;

    public final List selection;

    public final long timestamp;

    /**
     * The trailing int is accepted but not stored.
     */
    public ComposeListLambda(ItemState state, List items, List selection, long timestamp, int unused) {
        this.state = state;
        this.items = items;
        this.selection = selection;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        c_2.c(state, items, selection, timestamp, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
