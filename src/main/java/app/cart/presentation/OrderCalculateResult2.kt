/*
 * Result states of an order calculation: loading, idle, a success holding a possibly null model,
 * or a failure.
 */
package app.cart.presentation

import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

sealed class OrderCalculateResult2 {
    object Loading : OrderCalculateResult2()
    object Idle : OrderCalculateResult2()
    data class Success(
        val orderCalculate: OrderCalculateDataModel?
    ) : OrderCalculateResult2()
    class Failure(message: String) : OrderCalculateResult2()
}
