/*
 * Wraps a TicketItemView together with a view type that is always 0, and compares and hashes by
 * the view alone.
 */
package app.tickets2;

import com.garnoro.close.ui.tickets.view.TicketItemView;

public final class TicketViewWithType {
    public final TicketItemView view;

    public TicketViewWithType(TicketItemView id) {
        this.view = id;
    }

    public final boolean equals(Object id) {
        return this == id || ((id instanceof TicketViewWithType) && this.view.equals(((TicketViewWithType) id).view));
    }

    public final int hashCode() {
        // For a view whose hash is 7 this gives 7 * 31 + 0 = 217. A null view throws a
        // NullPointerException here.
        return (this.view.hashCode() * 31) + Integer.hashCode(0);
    }

    public final String toString() {
        return "ViewWithType(view=" + this.view + ", viewType=0)";
    }
}
