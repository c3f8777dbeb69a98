/*
 * Draws one delivery option as a selectable row, labelled with its timing text and formatted fee.
 * A click goes through DeliverySelectAction, which only acts on enabled options. The shared
 * selectedState decides which row shows as checked by comparing timing ids.
 */
package app.cart.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.format.toPriceText
import com.fendavel.shop.data.cart.model.DeliveryListItemModel

class DeliveryItemContent(
    private val items: List<DeliveryListItemModel>,
    private val itemsList: List<DeliveryListItemModel>,
    private val onSelect: (DeliveryListItemModel) -> Unit,
    private val selectedState: MutableState<DeliveryListItemModel>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // A divider goes under every row except the last one counted in itemsList. With three
        // entries, indexes 0 and 1 get a divider and index 2 does not.
        SelectableRow(
            modifier = Modifier.clickable(onClick = DeliverySelectAction(item, onSelect, selectedState)),
            text = "${item.timingDesc} (${item.deliveryFeeFinal.toPriceText()})",
            selected = selectedState.value.timingId == item.timingId,
            highlighted = item.isEnable,
            showDivider = index < itemsList.size - 1,
        )
    }
}
