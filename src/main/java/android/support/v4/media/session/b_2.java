package android.support.v4.media.session;

/**
 * R8-merged class. Here: the common base of the store's product kinds (app.event.model.ProductItem
 * for a one-time product, app.event.model.SubscriptionItem for a subscription) that a PurchaseOption
 * carries as its type.
 */
public abstract class b_2 {
}
