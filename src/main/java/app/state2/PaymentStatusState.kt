/*
 * Immutable payment status snapshot; every property has a default, so the no-argument constructor
 * gives the initial state.
 */
package app.state2

import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel

data class PaymentStatusState(
    val isLoading: Boolean = false,
    val hasRedirection: Boolean = false,
    val paymentStatus: String? = null,
    val paymentStatusDataModel: PaymentStatusDataModel? = null,
    val orderCancelReason: OrderCancelReasonDataModel? = null,
    val requestCancelDirection: OrderCancelDirection? = null,
    val error: Throwable? = null
)
