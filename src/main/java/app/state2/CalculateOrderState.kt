/*
 * Order-calculation states: loading, idle, or success with the calculated top-up model, with no
 * failure case.
 */
package app.state2

import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel

sealed class CalculateOrderState {
    object LoadingState : CalculateOrderState()
    object IdleState : CalculateOrderState()
    data class Success(val data: TopUpOrderCalculateModel) : CalculateOrderState()
}
