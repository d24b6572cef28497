package app.subscription

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.update

/**
 * Prepares the purchase of a one-time product: one-time products carry no offer token, so the
 * product details alone make the billing flow params. As for subscriptions, the flow is not
 * started here; the params are published through uiState for the launcher to start.
 */
internal fun purchaseInAppProduct(productDetails: ProductDetails, viewModel: SubscribeViewModel) {
    val productDetailsParam = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(productDetails)
        .build()

    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(listOf(productDetailsParam))
        .build()

    viewModel.uiState.update { it.copy(processedProductDetail = billingFlowParams) }
}
