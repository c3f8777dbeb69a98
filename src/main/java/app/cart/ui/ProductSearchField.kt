/*
 * Composable that renders a cart bottom bar from a BottomBarInfo and a cart mode. Fields do not
 * map by name: quantity feeds selectedId, description the out-of-schedule title, priceLabel the
 * address, and the mode's name feeds photoUrl.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import alerts.CartBottomBar
import app.discount3.BottomBarInfo
import app.display.toImmutableList
import cart.CartMode

/**
 * The dismiss wrapper is remembered per onDismiss, so a new ActionForwarder is made only when that
 * callback changes.
 */
@Composable
fun ProductSearchField(
    searchItem: BottomBarInfo,
    variant: CartMode,
    onSelect: (w2.e_2) -> Unit,
    onDismiss: () -> Unit
) = CartBottomBar(
    itemsList = searchItem.items.toImmutableList(),
    selectedId = searchItem.quantity,
    enable = searchItem.isEnabled,
    title = searchItem.title,
    subTitle = searchItem.subtitle,
    outOfStockTitle = searchItem.stockLabel,
    outOfScheduleTitle = searchItem.description,
    address = searchItem.priceLabel,
    photoUrl = variant.name,
    onPick = onSelect,
    onShow = remember(onDismiss) { ActionForwarder(onDismiss) }
)
