/*
 * Loads the store's products once, when the view model is created, and publishes them as purchase
 * options in a state flow that the screen and purchase code read and update. Outside callers get
 * the read-only uiStateFlow, while same-module code writes through uiState.
 */
package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.model.ProductItem
import app.event.model.PurchaseOption
import app.event.model.SubscriptionItem
import app.logging.Log2
import app.repository.BillingLifecycleHolder
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubscribeViewModel(
    val inAppProductsRepository: BillingLifecycleHolder
) : ViewModel() {

    internal val uiState = MutableStateFlow(TracxPlusSubscribeScreenUiState())
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val productDetailsMaybe = inAppProductsRepository.fetchProductDetails()

            // On an empty result the option list stays empty, and the screen shows that as its
            // no-plans message.
            if (productDetailsMaybe.isEmpty()) {
                Log2.e("Could not find ProductDetails to make purchase.")
                return@launch
            }

            val purchaseOptions = productDetailsMaybe.map { productDetails ->
                val formattedPrice = when (productDetails.productType) {
                    BillingClient.ProductType.INAPP -> productDetails.oneTimePurchaseOfferDetails?.formattedPrice

                    else -> {
                        // Subscriptions show the formatted price of the first pricing phase of the
                        // first offer. Any missing link in that chain gives null, which is shown
                        // as N/A.
                        productDetails.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice
                    }
                }

                PurchaseOption(
                    id = productDetails.productId,
                    type = if (productDetails.productType == BillingClient.ProductType.INAPP) ProductItem.PRODUCT else SubscriptionItem.SUBSCRIPTION,
                    title = productDetails.name,
                    description = productDetails.description,
                    price = formattedPrice ?: "N/A"
                )
            }

            uiState.update { it.copy(availablePurchaseOptions = purchaseOptions) }
        }
    }
}
