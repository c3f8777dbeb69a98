/*
 * Holds one payment status result: the status, an optional cancel reason and an optional error,
 * all defaulted so an empty instance can be built.
 */
package app.payment.card

import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel

data class GetPaymentStatusModel constructor(
    val orderStatus: PaymentStatusDataModel = PaymentStatusDataModel(0),
    val orderCancelReason: OrderCancelReasonDataModel? = null,
    val error: Throwable? = null
)
