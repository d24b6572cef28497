/*
 * Represents a list item identified only by an integer title. Equality, hashing and the printed
 * text all derive from that single value, so two headers with the same title are interchangeable
 * as keys.
 */
package app.event.model;

import text.StringBuilders;

public final class HeaderItem implements ListItem {
    public final int title;

    public HeaderItem(int title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof HeaderItem)) {
            return false;
        }
        return this.title == ((HeaderItem)other).title;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendInt(new StringBuilder("Header(title="), this.title, ")");
    }
}
