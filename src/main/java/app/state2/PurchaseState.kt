/*
 * Purchase states: idle, or success with the created top-up order and an optional payment status.
 */
package app.state2

import com.fendavel.shop.data.orderdata.model.TopUpOrderModel
import com.fendavel.shop.data.payment.model.PaymentStatusModel

sealed class PurchaseState {
    object IdleState: PurchaseState()
    /**
     * paymentStatus defaults to null, so Success can be built from the order alone.
     */
    data class Success(val createOrderResponse: TopUpOrderModel, val paymentStatus: PaymentStatusModel? = null) : PurchaseState()

}
