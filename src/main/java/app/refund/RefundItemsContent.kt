/*
 * Renders one refund product row for a lazy list index. The leading and trailing callbacks are
 * bound to that row's item.
 */
package app.refund

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.refund2.RefundableProductDataUiModel

class RefundItemsContent(
    private val items: List<RefundableProductDataUiModel>,
    private val leadingContent: (RefundableProductDataUiModel) -> Unit,
    private val trailingContent: (RefundableProductDataUiModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws. A product with maxRefundableQty of zero
        // or less emits nothing for its slot.
        val item = items[index]
        // Only products that can still be refunded get a row
        if (item.maxRefundableQty > 0) {
            RefundProductItem(
                item,
                index,
                { leadingContent(item) },
                { trailingContent(item) }
            )
        }
    }
}
