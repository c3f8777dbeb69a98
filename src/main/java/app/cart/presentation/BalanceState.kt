package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentOptionItemDataModel

sealed class BalanceState {
    object BalanceIdle : BalanceState()

    object BalanceLoading : BalanceState()

    /**
     * Only balance is required; the other fields default to false, an empty list and an empty
     * string.
     */
    data class Success(
        val balance: Int,
        val isPayLaterActive: Boolean = false,
        val paymentOptions: List<PaymentOptionItemDataModel> = emptyList(),
        val label: String = "",
    ) : BalanceState()

    data class Fail(val error: Throwable) : BalanceState()
}
