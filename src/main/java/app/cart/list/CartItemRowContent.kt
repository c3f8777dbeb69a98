package app.cart.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.customer.address.FlashSaleUiModel
import app.status.EventStatus

@Composable
fun CartItemRowContent(
    modifier: Modifier,
    product: FlashSaleUiModel?,
    stateHolder: EventStatus?,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Forwards all arguments unchanged. Null product or stateHolder values pass straight to
    // FlashSaleTimer.
    FlashSaleTimer(modifier, product, stateHolder, onEdit, onDelete)
}
