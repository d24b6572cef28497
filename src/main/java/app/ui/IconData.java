/*
 * Value holder for an ArrayList whose equality, hash and text form all come from that list.
 */
package app.ui;

import java.util.ArrayList;

public final class IconData {
    public final ArrayList items;

    public IconData(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their lists hold equal elements in the same order. A null
        // list makes equals and hashCode throw.
        if (this == obj) return true;
        if (obj instanceof IconData) {
            IconData other = (IconData) obj;
            return items.equals(other.items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "Icon(items=" + items + ")";
    }
}
