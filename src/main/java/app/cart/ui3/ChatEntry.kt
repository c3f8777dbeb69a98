package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddressState
import app.cart.presentation.TickerState
import cart.CartViewModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel

/**
 * The cart list's delivery row: address, tickers and delivery picker. A picked delivery is saved
 * through the view model and a closed ticker is dismissed there.
 */
@Composable
fun ChatEntry(
    hideAlert: Boolean,
    addressState: AddressState,
    tickerState: TickerState,
    viewModel: CartViewModel,
    selectedDelivery: State<SelectedDeliveryModel>,
    isEditable: Boolean,
    onDismiss: () -> Unit,
    onAddressClick: () -> Unit,
    scheduledDelivery: State<ScheduledDeliveryUIModel>,
) {
    DeliverySection(
        hideAlert = hideAlert,
        addressState = addressState,
        tickerState = tickerState,
        scheduledDelivery = scheduledDelivery.value,
        selectedDelivery = selectedDelivery.value,
        onSelect = remember(viewModel, selectedDelivery) { SelectDeliveryHandler(viewModel, selectedDelivery) },
        isEditable = isEditable,
        onIndexClick = remember(viewModel) { RemoveTickerItemAction(viewModel) },
        onDismiss = onDismiss,
        onAddressClick = onAddressClick,
    )
}
