package app.coroutines

import android.app.Application
import com.android.billingclient.api.ProductDetails

/**
 * The app's Google Play Billing connection, one for the process (the DI graph builds it once over
 * the application and shares it through BillingLifecycleHolder).
 */
class BillingClientLifecycle(val application: Application) {

    /**
     * The product details the store has reported. The store connection is a stand-in in this
     * build (it answers unpaid), so it reports none.
     */
    private val productDetails = mutableListOf<ProductDetails>()

    /** The store's product details; empty while the store reports none. */
    suspend fun queryProductDetails(): List<ProductDetails> = productDetails.toList()
}
