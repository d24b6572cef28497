/*
 * Turns the billing product details into purchase options and stores them in the view model's
 * uiState. An empty list logs an error and returns, leaving the existing state untouched.
 */
package app.chart

import app.event.model.ProductItem
import app.event.model.PurchaseOption
import app.event.model.SubscriptionItem
import app.logging.Log2
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.update

internal suspend fun RankingViewModel.loadProductDetails() {
    val productDetails = inAppProductsRepository.fetchProductDetails()
    if (productDetails.isEmpty()) {
        Log2.e("Could not find ProductDetails to make purchase.")
        return
    }

    val purchaseOptions = productDetails.map { product ->
        val productId = product.productId
        // Any type other than INAPP, such as a subscription type, is mapped to SUBSCRIPTION.
        val type =
            if (product.productType != BillingClient.ProductType.INAPP) SubscriptionItem.SUBSCRIPTION else ProductItem.PRODUCT

        val title = product.name
        val description = product.description

        // A subscription shows the first pricing phase of its first offer, and an INAPP product
        // shows its one-time price. A missing offer or phase shows N/A instead of failing.
        val price = if (product.productType != BillingClient.ProductType.INAPP) {
            product.subscriptionOfferDetails?.getOrNull(0)
                ?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice ?: "N/A"
        } else {
            product.oneTimePurchaseOfferDetails?.formattedPrice ?: "N/A"
        }

        PurchaseOption(productId, type, title, description, price)
    }


    uiState.update { it.copy(availablePurchaseOptions = purchaseOptions) }
}
