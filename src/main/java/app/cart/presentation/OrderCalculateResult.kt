/*
 * Models the order calculation as idle, loading, success or error.
 */
package app.cart.presentation

import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

/**
 * Order calculate state
 */
sealed class OrderCalculateResult {
    object IdleResult : OrderCalculateResult()
    object LoadingResult : OrderCalculateResult()
    /**
     * A success can still hold a null calculation result.
     */
    data class Success(val orderCalculate: OrderCalculateDataModel?) : OrderCalculateResult()
    class ErrorResult(message: String?) : OrderCalculateResult()
}
