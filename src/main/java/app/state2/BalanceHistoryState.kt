/*
 * Balance-history states: loading, idle, empty, or success carrying the loaded history model.
 */
package app.state2

import com.fendavel.shop.data.payment.model.PaymentAstroBalanceHistoryDataModel

sealed class BalanceHistoryState {
    object LoadingState: BalanceHistoryState()
    object IdleState : BalanceHistoryState()
    /**
     * EmptyState carries no data, so an empty result needs no history model.
     */
    object EmptyState: BalanceHistoryState()
    data class Success(val data: PaymentAstroBalanceHistoryDataModel): BalanceHistoryState()
}
