/*
 * Adapts the click callbacks of a HorizontalListViewHolder to a one-argument function, and kind
 * picks which callback receives the value. Kind 0 passes an Event to holder.callback. Kind 1
 * passes the holder and the Event to holder.listener. Every other kind passes a ShowAllItem to
 * holder.callback2.
 */
package app.screen;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ui.showall.ShowAllItem;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Event;

public final class EventClickHandler implements Function1 {
    public final int kind;
    public final HorizontalListViewHolder holder;

    public EventClickHandler(HorizontalListViewHolder horizontalListViewHolder, int i) {
        this.kind = i;
        this.holder = horizontalListViewHolder;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong type throws ClassCastException at the cast, and a null value fails
        // the not-null check before any callback runs; each branch returns Unit.
        switch (this.kind) {
            case 0: {
                Event event = (Event) value;
                Intrinsics.checkNotNullParameter(event, "event");
                this.holder.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                Event event = (Event) value;
                Intrinsics.checkNotNullParameter(event, "it");
                HorizontalListViewHolder holder = this.holder;
                holder.listener.invoke(holder, event);
                return Unit.INSTANCE;
            }
            default: {
                ShowAllItem showAllItem = (ShowAllItem) value;
                Intrinsics.checkNotNullParameter(showAllItem, "showAllItem");
                this.holder.callback2.invoke(showAllItem);
                return Unit.INSTANCE;
            }
        }
    }
}
