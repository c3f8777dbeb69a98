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
    // Forwards all arguments; a null product or stateHolder takes FlashSaleTimer's default.
    FlashSaleTimer(modifier, product ?: FlashSaleUiModel(flashSaleId = 0), stateHolder ?: EventStatus.UP_COMING, onEdit, onDelete)
}
