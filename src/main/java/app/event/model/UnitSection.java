/*
 * Groups a list of items under an integer title and a preferences key string. It is a ListItem
 * value whose equality and hash cover all three fields.
 */
package app.event.model;

import app.hash.ValueHelpers;

import java.util.List;

public final class UnitSection implements ListItem {
    public final String prefsKey;
    public final int title;
    public final List items;

    public UnitSection(String prefsKey, int title, List items) {
        this.prefsKey = prefsKey;
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UnitSection)) {
            return false;
        }
        // prefsKey and items are dereferenced directly, so both must be non-null or equals and
        // hashCode throw NullPointerException. Items compare element by element, in order, per
        // List.equals.
        return this.prefsKey.equals(((UnitSection)other).prefsKey) && this.title == ((UnitSection)other).title && this.items.equals(((UnitSection)other).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + ValueHelpers.hashCombineInt(this.title, this.prefsKey.hashCode() * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return "Unit(prefsKey=" + this.prefsKey + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
