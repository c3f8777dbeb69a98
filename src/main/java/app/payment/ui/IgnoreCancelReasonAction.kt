package app.payment.ui

import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel

/**
 * Shared no-op reason callback, for callers that must pass one but ignore the selection.
 */
object IgnoreCancelReasonAction : (OrderCancelReasonItemDataModel) -> Unit {
    override fun invoke(reason: OrderCancelReasonItemDataModel) {}
}
