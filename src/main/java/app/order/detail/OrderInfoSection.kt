/*
 * Draws one lazy-list row as a labeled row. The item at the given index is read as an
 * OrderLineItemsSpecialDataModel, and its name, quantity and formatted price are passed on, with
 * any null field shown as empty text. The Composer change bits decide whether the row is drawn
 * again or skipped.
 */
package app.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.order.model.OrderLineItemsSpecialDataModel
import app.order.ui2.RefundScreens

class OrderInfoSection(
    private val items: List<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0xe carry the scope state; when the caller gives none, 4 marks it changed and 2
        // unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Bits 0x70 carry the index state: 32 means changed and 16 unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The item must be an OrderLineItemsSpecialDataModel, or the cast throws.
            val special = items[index] as OrderLineItemsSpecialDataModel
            val quantity = special.orderItemProductQuantity ?: ""
            val name = special.orderItemProductName ?: ""
            val price = special.orderItemPriceFmt ?: ""
            RefundScreens.labeledRow(null, name, quantity, price, false)
        }
    }
}
