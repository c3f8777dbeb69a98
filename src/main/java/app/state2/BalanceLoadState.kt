package app.state2

import app.payment.model.PaymentTypeUiItem

sealed class BalanceLoadState {
    object IdleState : BalanceLoadState()
    object EmptyState : BalanceLoadState()
    data class Loading(val isRefreshing: Boolean = false) : BalanceLoadState()
    data class Failure(val error: Throwable) : BalanceLoadState()
    /**
     * balanceData may be null, which differs from an empty list; handle both.
     */
    data class LoadBalance(val balanceData: List<PaymentTypeUiItem>?) : BalanceLoadState()
    data class PurchaseFinish(val orderId: Int) : BalanceLoadState()

}
