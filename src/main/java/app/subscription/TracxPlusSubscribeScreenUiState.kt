/*
 * Immutable state for the subscribe screen, shared by the view model, the screen and the purchase
 * code, and replaced whole through copy.
 */
package app.subscription

import app.event.model.PurchaseOption
import com.android.billingclient.api.BillingFlowParams

data class TracxPlusSubscribeScreenUiState(
    val availablePurchaseOptions: List<PurchaseOption> = emptyList(),
    val processedProductDetail: BillingFlowParams? = null,
    val selectedPurchaseOption: PurchaseOption? = null,
    val hasNoTracxPlus: Boolean = true,
)
