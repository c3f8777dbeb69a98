/*
 * Draws one lazy-list row for an order line item and sends taps to onClick. Change bits for the
 * scope and index decide whether the row is skipped. Otherwise a click handler wrapping onClick is
 * kept in the Composer, and the row receives that stored handler.
 */
package app.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.order.presentation.details.DetailEventForwarder
import kotlin.jvm.internal.Lambda
import app.order.model.OrderLineItemsItemDataModel
import app.order.ui2.RefundScreens

class ProductItemList(
    changedFlags: Int,
    private val items: List<Any?>,
    private val onClick: (OrderLineItemsItemDataModel) -> Unit
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Scope state sits in bits 0xe: 4 means changed and 2 unchanged, used only when the caller
        // gave no bits.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Index state sits in bits 0x70: 32 means changed and 16 unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The item must be an OrderLineItemsItemDataModel, or the later cast throws.
            val item = items[index]
            val scopeChanged = dirty and 0xe
            // The group key keeps the remembered handler tied to this call site across
            // recompositions.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            // A new DetailEventForwarder is built on first composition or when onClick changes.
            // Otherwise the same instance is reused, so the row sees a stable handler.
            if (invalid || clickHandler == Composer.Empty) {
                clickHandler = DetailEventForwarder(onClick)
                composer.updateRememberedValue(clickHandler)
            }
            composer.endReplaceableGroup()

            RefundScreens.orderLineItem(
                item as OrderLineItemsItemDataModel,
                null,
                clickHandler as (OrderLineItemsItemDataModel) -> Unit,
                composer,
                (scopeChanged shr 3) and 0xe,
                2
            )
        }
    }
}
