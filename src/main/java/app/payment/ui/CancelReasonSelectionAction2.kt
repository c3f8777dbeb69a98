package app.payment.ui

import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel

/**
 * Same behavior as CancelReasonSelectionAction: each run reads reasons[index] from the stored list
 * and passes the item to onSelected.
 */
class CancelReasonSelectionAction2(
    private val onSelected: (OrderCancelReasonItemDataModel) -> Unit,
    private val reasons: OrderCancelReasonDataModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onSelected(reasons[index])
    }
}
