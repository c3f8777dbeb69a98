/*
 * Balance-loading states: idle, empty, loading, failure, the loaded payment-type items, or a
 * finished purchase's order id.
 */
package app.state2

import app.payment.model.PaymentTypeUiItem

sealed class BalanceLoadState {
    object IdleState : BalanceLoadState()
    object EmptyState : BalanceLoadState()
    /**
     * isRefreshing defaults to false, so a plain LoadingState() means it is not a refresh.
     */
    data class LoadingState(val isRefreshing: Boolean = false) : BalanceLoadState()
    data class FailureState(val error: Throwable) : BalanceLoadState()
    /**
     * The list is nullable, so a loaded state may carry no items at all.
     */
    data class LoadBalanceState(val balanceData: List<PaymentTypeUiItem>?) : BalanceLoadState()
    data class PurchaseFinishState(val orderId: Int) : BalanceLoadState()

}
