/*
 * Turns the chosen plan into billing flow parameters. The id comes from the selection, else from
 * the first available option. The store's product details are fetched again and matched by that
 * id. One-time products go to purchaseInAppProduct, while subscriptions get their parameters
 * written to processedProductDetail in the UI state rather than launched here. Both branches run
 * their work in the view model's scope.
 */
package app.subscription

import androidx.lifecycle.viewModelScope
import app.logging.Log2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun purchaseSelectedOption(scope: CoroutineScope,viewModel: SubscribeViewModel) {
    // With neither a selection nor any option there is nothing to buy, so the function returns
    // without touching the state.
    val productId = viewModel.uiState.value.selectedPurchaseOption?.id
        ?: viewModel.uiState.value.availablePurchaseOptions.firstOrNull()?.id ?: return

    val productDetailsById = viewModel.inAppProductsRepository.fetchProductDetails()

    val productDetailsToPurchase = productDetailsById.find { it.productId == productId }

    productDetailsToPurchase?.let {
        when (it.productType) {
            BillingClient.ProductType.INAPP -> {
                viewModel.viewModelScope.launch {
                    purchaseInAppProduct(productDetailsToPurchase, viewModel)
                }
            }

            else -> {
                viewModel.viewModelScope.launch {
                    // Without subscription offers the coroutine ends and processedProductDetail
                    // keeps its previous value.
                    val offerDetails = it.subscriptionOfferDetails ?: return@launch

                    // Take the offer token of the offer holding the cheapest pricing phase
                    var offerToken = String()
                    if (offerDetails.isNotEmpty()) {
                        var lowestPrice = Long.MAX_VALUE
                        // Strict less-than keeps the first offer on ties. With phases of 0 and
                        // 14,990,000 micros in one offer and 12,990,000 in another, the 0 phase
                        // wins, so the first offer's token is used.
                        for (offer in offerDetails) {
                            for (phase in offer.pricingPhases.pricingPhaseList) {
                                if (phase.priceAmountMicros < lowestPrice) {
                                    lowestPrice = phase.priceAmountMicros
                                    offerToken = offer.offerToken
                                }
                            }
                        }
                    }

                    val productDetailsParam = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsToPurchase)
                        .setOfferToken(offerToken)
                        .build()

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParam))
                        .build()

                    viewModel.uiState.update {
                        it.copy(
                            processedProductDetail = billingFlowParams
                        )
                    }
                }
            }
        }
    } ?: run {
        Log2.e("Could not find ProductDetails to make purchase.")
    }
}
