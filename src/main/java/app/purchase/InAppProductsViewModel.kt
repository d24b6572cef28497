/*
 * Queries product details once at creation in the view model's scope and converts each into a
 * PurchaseOption with id, kind, name, description and display price. It then publishes the list
 * into the UI state flow. Collectors see the default state until the query returns.
 */
package app.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.model.ProductItem
import app.event.model.PurchaseOption
import app.event.model.SubscriptionItem
import app.logging.Log2
import app.repository.BillingLifecycleHolder
import app.subscription.TracxPlusSubscribeScreenUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InAppProductsViewModel(private val inAppProductsRepository: BillingLifecycleHolder) : ViewModel() {
    /**
     * The backing state starts as the default UI state, and only this class writes to it.
     */
    private val _productState = MutableStateFlow(TracxPlusSubscribeScreenUiState())
    val productState: Flow<TracxPlusSubscribeScreenUiState> get() = _productState

    init {
        viewModelScope.launch {
            val productDetailsList = inAppProductsRepository.billingClientLifecycle.queryProductDetails()
            // With no products, the launch returns early, so availablePurchaseOptions keeps its
            // default and only an error is logged.
            if (productDetailsList.isEmpty()) {
                Log2.e("Could not find ProductDetails to make purchase.")
                return@launch
            }

            // Map products to options with human-readable price
            val purchaseOptions = productDetailsList.map { productDetails ->
                val product = productDetails.productId

                // Determine type based on the product type
                val type = when (productDetails.productType) {
                    "inapp" -> ProductItem.PRODUCT
                    else -> SubscriptionItem.SUBSCRIPTION
                }

                val name = productDetails.name
                val description = productDetails.description

                // Safely extract the formatted price
                val formattedPrice = when (productDetails.productType) {
                    "inapp" -> {
                        // One-time products use their single offer's price, and a missing offer
                        // shows "N/A".
                        productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "N/A"
                    }
                    else -> {
                        // Any type other than "inapp" is treated as a subscription, priced from
                        // the first pricing phase of its first offer. A missing offer list, offer,
                        // phase list or phase yields "N/A".
                        productDetails.subscriptionOfferDetails
                            ?.getOrNull(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.getOrNull(0)
                            ?.formattedPrice ?: "N/A"
                    }
                }

                PurchaseOption(product, type, name, description, formattedPrice)
            }

            // Update the UI state
            _productState.update { currentState ->
                currentState.copy(availablePurchaseOptions = purchaseOptions)
            }
        }
    }
}
