/*
 * Internal order-detail states: loading, idle, success with the detail model, or failure with the
 * error.
 */
package app.state2

import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel

internal sealed class OrderDetailState {
    object LoadingState: OrderDetailState()
    object IdleState : OrderDetailState()
    /**
     * These are plain classes, not data classes, so two instances compare by identity rather than
     * contents.
     */
    class SuccessState(val orderDetailDataModel: OrderDetailDataModel) : OrderDetailState()
    class FailureState(val error: Throwable): OrderDetailState()
}
