/*
 * Result of creating an order; Success carries the create-order response together with its payment
 * status.
 */
package app.payment.card

import com.fendavel.shop.data.orderdata.model.CreateOrderResponseModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel

sealed class CreateOrderResult {
    data class Success(
        val createOrderResponse: CreateOrderResponseModel,
        val paymentStatus: PaymentStatusDataModel,
    ) : CreateOrderResult()
}
