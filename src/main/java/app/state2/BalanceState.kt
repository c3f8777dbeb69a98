/*
 * Balance states: loading, idle, empty, or success holding the balance model.
 */
package app.state2

import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel

sealed class BalanceState {
    object LoadingState: BalanceState()
    object IdleState : BalanceState()
    object EmptyState: BalanceState()
    data class Success(val data: PaymentAstroBalanceDataModel): BalanceState()
}
