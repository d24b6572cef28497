/*
 * Draws one row of the plan list in a lazy column. The option at the given index becomes a
 * clickable card, labelled one-time or billed annually by its type, and highlighted when its id
 * matches the selected option. Every row except the last of optionsForLastIndex gets a spacer
 * below it.
 */
package app.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.event.model.ProductItem
import app.event.model.PurchaseOption
import app.event.model.SubscriptionItem
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class PurchaseOptionItemContent(
    private val purchaseOptions: List<PurchaseOption>,
    private val onPurchaseOptionSelected: (PurchaseOption) -> Unit,
    private val selectedOption: PurchaseOption, private val optionsForLastIndex: List<PurchaseOption>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = purchaseOptions[index]

        PurchaseOptionCard(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPurchaseOptionSelected(item) },
            item = when (item.type) {
                ProductItem.PRODUCT -> R.string.one_time_purchase
                else -> R.string.billed_annually
            },
            title = item.title,
            description = item.description,
            price = item.price,
            selected = item.id == selectedOption.id
        )

        // Only the last index of optionsForLastIndex skips the spacer; with two options lastIndex
        // is 1, so just the row at index 0 is followed by one.
        if (index != optionsForLastIndex.lastIndex) {
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}
