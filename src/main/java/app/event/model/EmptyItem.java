/*
 * Supplies one shared ListItem instance, EMPTY, created once when the class initializes.
 */
package app.event.model;

public final class EmptyItem implements ListItem {
    public static final EmptyItem EMPTY;

    static {
        EmptyItem emptyItem = new EmptyItem();
        EMPTY = emptyItem;
    }
}
