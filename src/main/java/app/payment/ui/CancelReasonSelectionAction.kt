/*
 * Binds a reason list and an index into a no-argument action; each run reads reasons[index] and
 * hands that item to onSelected.
 */
package app.payment.ui

import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel

class CancelReasonSelectionAction(
    private val onSelected: (OrderCancelReasonItemDataModel) -> Unit,
    private val reasons: OrderCancelReasonDataModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onSelected(reasons[index])
    }
}
