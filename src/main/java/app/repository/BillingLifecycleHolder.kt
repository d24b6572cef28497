package app.repository

import app.coroutines.BillingClientLifecycle
import com.android.billingclient.api.ProductDetails

/**
 * Holds one BillingClientLifecycle so callers share the same instance.
 */
class BillingLifecycleHolder(
    val billingClientLifecycle: BillingClientLifecycle
) {
    /** The store's product details, from the shared billing connection. */
    suspend fun fetchProductDetails(): List<ProductDetails> = billingClientLifecycle.queryProductDetails()
}
