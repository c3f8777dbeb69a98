package app.cart.weight

import androidx.compose.runtime.Composable
import app.activitysheet.PwpCard
import app.activitysheet.PwpContent

/** One product of the home's purchase-with-purchase row: its PWP card; [onRemove] hears when it is seen. */
@Composable
fun PwpProductItem(
    item: PwpContent,
    onAddToCart: (PwpContent) -> Unit,
    onItemSelect: (Int, PwpContent) -> Unit,
    onRemove: (Int, PwpContent) -> Unit,
) {
    PwpCard(content = item, onAddToCart = onAddToCart, onClick = onItemSelect, onImpression = onRemove)
}
