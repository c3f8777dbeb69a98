/*
 * Top-up order states: loading, idle, success with the order model, or failure with a message
 * string.
 */
package app.state2

import com.fendavel.shop.data.orderdata.model.TopUpOrderModel

sealed class TopUpOrderState {
    object LoadingState : TopUpOrderState()
    object IdleState : TopUpOrderState()
    data class Success(val data: TopUpOrderModel) : TopUpOrderState()
    data class Fail(val error: String) : TopUpOrderState()
}
