/*
 * Builds the plan picker UI. SubscribeScreen reads state from the shared view model and hands the
 * options, the current selection and two callbacks to SubscribeScreenContent, which lists each
 * option through PurchaseOptionItemContent and PurchaseOptionCard above a checkout button.
 * PurchaseOptionsSheet shows the same content in a modal bottom sheet. Selecting a card only
 * rewrites selectedPurchaseOption in the view model state, and the list redraws from that state.
 * Checkout starts purchaseSelectedOption, which leaves its result in the same state.
 */
package app.subscription

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event.model.ProductItem
import app.event.model.PurchaseOption
import app.event.model.SubscriptionItem
import theme.AppTheme
import app.ui.theme.ThemeColors
import app.ui.components.PrimaryButton
import app.subscription.PurchaseOptionCardContent as WeatherCardContent
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * A rounded card whose selected flag switches both the background and the border color. The same
 * border color is passed to the content so that its inner strokes match. item is the string
 * resource id of the plan-kind label.
 */
@Composable
fun PurchaseOptionCard(
    modifier: Modifier = Modifier,
    @StringRes item: Int,
    title: String,
    description: String,
    price: String,
    selected: Boolean,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = if (selected) ThemeColors.SelectedCardBackground else ThemeColors.CardBackground,
        border = BorderStroke(
            width = 1.dp,
            color = if (selected) ThemeColors.Black else ThemeColors.TracxBlueGrey
        )
    ) {
        WeatherCardContent(
            price = price,
            titleVal = title,
            description = description,
            item = item,
            borderStroke = if (selected) ThemeColors.Black else ThemeColors.TracxBlueGrey
        )
    }
}

/**
 * A fixed pair of options, one one-time product and one subscription, with prices given as already
 * formatted strings rather than store prices.
 */
val defaultPurchaseOptions = listOf(
    PurchaseOption(
        id = "one_time_event",
        type = ProductItem.PRODUCT,
        title = "One event",
        description = "Always able to access your data of this specific event.",
        price = "€5,99"
    ),
    PurchaseOption(
        id = "unlimited_events",
        type = SubscriptionItem.SUBSCRIPTION,
        title = "Unlimited events",
        description = "All your historic and upcoming event data available.",
        price = "€14,99"
    )
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseOptionsSheet(
    purchaseOptions: List<PurchaseOption>,
    selectedOption: PurchaseOption,
    onPurchaseOptionSelected: (PurchaseOption) -> Unit,
    onContinueToCheckoutClicked: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // without stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = ThemeColors.SheetBackground
    ) {
        SubscribeScreenContent(
            purchaseOptions,
            selectedOption,
            onPurchaseOptionSelected,
            onContinueToCheckoutClicked
        )
    }
}


@Composable
fun SubscribeScreenContent(
    purchaseOptions: List<PurchaseOption>,
    selectedOption: PurchaseOption,
    onPurchaseOptionSelected: (PurchaseOption) -> Unit,
    onContinueToCheckoutClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(id = R.string.choose_your_plan),
            color = LocalContentColor.current,
            style = AppTheme.typography.heading.copy(
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(modifier = Modifier.padding(8.dp))

        LazyColumn {
            // Each row builds a fresh PurchaseOptionItemContent and passes purchaseOptions twice,
            // so the last-row spacer check uses the same list being drawn.
            items(purchaseOptions.size) { index ->
                PurchaseOptionItemContent(purchaseOptions, onPurchaseOptionSelected, selectedOption,
                    purchaseOptions
                )
                    .invoke(this, index)
            }
        }

        Spacer(modifier = Modifier.padding(16.dp))

        PrimaryButton(
            onClick = onContinueToCheckoutClicked
        ) {
            Text(
                text = stringResource(id = R.string.continue_to_checkout),
                style = MaterialTheme.typography.titleLarge,
                color = ThemeColors.Black
            )
        }

        Spacer(modifier = Modifier.padding(16.dp))
    }
}

/**
 * The subscribe screen: the plan picker over the options the view model loaded, the first option
 * selected until the user picks another; checkout prepares the purchase of the selected option.
 * The view model is the hosting fragment's (through the view tree), so the fragment and the screen
 * share one.
 */
@Composable
fun SubscribeScreen() {
    val view = LocalView.current
    // Keyed on the view, the lookup reruns only if the hosting view changes; checkNotNull throws
    // if the view tree has no view model store owner.
    val viewModel = remember(view) {
        ViewModelProvider(checkNotNull(view.findViewTreeViewModelStoreOwner()))[SubscribeViewModel::class.java]
    }
    val uiState by viewModel.uiStateFlow.collectAsState()
    // With no plan from the store the screen says so, rather than staying empty.
    val selectedOption = uiState.selectedPurchaseOption ?: uiState.availablePurchaseOptions.firstOrNull()
        ?: return Text(text = stringResource(id = R.string.plus_no_plans), modifier = Modifier.padding(16.dp))
    // This scope belongs to the composition, so a checkout still waiting on the product fetch can
    // be cancelled if the screen leaves composition. The billing parameters themselves are built
    // later in the view model's scope.
    val scope = rememberCoroutineScope()
    SubscribeScreenContent(
        purchaseOptions = uiState.availablePurchaseOptions,
        selectedOption = selectedOption,
        onPurchaseOptionSelected = { option ->
            viewModel.uiState.update { it.copy(selectedPurchaseOption = option) }
        },
        onContinueToCheckoutClicked = {
            scope.launch { purchaseSelectedOption(this, viewModel) }
        }
    )
}
