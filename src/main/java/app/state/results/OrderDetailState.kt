/*
 * Order detail screen state: idle before a request, loading, a detail UI model, or empty.
 */
package app.state.results

import order.detail.OrderDetailDataUiModel

sealed class OrderDetailState {
    object Idle : OrderDetailState()
    object Loading : OrderDetailState()
    class Success(val orderDetailDataModel: OrderDetailDataUiModel) : OrderDetailState()
    object Empty : OrderDetailState()
}
