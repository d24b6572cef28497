package ordering;

/**
 * An item ordered by its key (app.sort.SortComparator's default kind: compareValues on the keys,
 * a null key first).
 */
public class Sortable {
    public final Comparable key;

    public Sortable(Comparable key) {
        this.key = key;
    }
}
