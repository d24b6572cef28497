/*
 * Purchased item kinds with numeric ids, which getCode returns; UNSUPPORTED uses 0.
 */
package event.model;

public enum PurchasedItemType {
    PRODUCT(1401),
    TICKET(1402),
    UNSUPPORTED(0);
    
    public final long id;

    PurchasedItemType(long id) {
        this.id = id;
    }

    public long getCode() {
        return id;
    }
}
