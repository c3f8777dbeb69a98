package app.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.order.model.OrderLineItemsItemDataModel
import app.order.ui2.RefundScreens

class ProductItemsList(
    private val items: List<Any?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0xe hold the scope state: 4 changed, 2 unchanged. They are computed only when the
        // caller left them 0.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            // Bits 0x70 hold the index state in the same way: 32 changed, 16 unchanged.
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The item at index must be an OrderLineItemsItemDataModel, or the cast throws.
            RefundScreens.orderLineItem(items[index] as OrderLineItemsItemDataModel)
        }
    }
}
