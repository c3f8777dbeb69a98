/*
 * No-argument action bound to one cancel reason; each run passes that stored option to onSelected.
 */
package app.payment.ui

import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel

class CancelReasonOptionAction(
    private val onSelected: (OrderCancelReasonItemDataModel) -> Unit,
    private val option: OrderCancelReasonItemDataModel
) : () -> Unit {
    override fun invoke() {
        onSelected(option)
    }
}
