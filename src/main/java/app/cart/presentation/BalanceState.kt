/*
 * Balance lookup states: idle, loading, success with the balance and optional pay-later flag,
 * payment options and label, or failure holding the error.
 */
package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentOptionItemDataModel

sealed class BalanceState {
    object BalanceIdle : BalanceState()

    object BalanceLoading : BalanceState()

    /**
     * Defaults let a caller give only the balance.
     */
    data class BalanceSuccess(
        val balance: Int,
        val isPayLaterActive: Boolean = false,
        val paymentOptions: List<PaymentOptionItemDataModel> = emptyList(),
        val label: String = "",
    ) : BalanceState()

    data class BalanceFail(val error: Throwable) : BalanceState()
}
