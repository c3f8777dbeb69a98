/*
 * Holds the three outcomes of a GoPay balance load: the loaded data, a failure with its cause, or
 * still loading.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.GoPayStatusBalanceDataModel

sealed class GoPayBalanceState {
    data class Success(val result: GoPayStatusBalanceDataModel) : GoPayBalanceState()
    data class Fail(val error: Throwable) : GoPayBalanceState()
    object Loading : GoPayBalanceState()
}
