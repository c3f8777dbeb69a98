/*
 * Dialog state for a balance fetch: Loading and Idle carry nothing, and Error may hold the
 * throwable or null.
 */
package app.cart.presentation

import com.fendavel.shop.data.payment.model.AstroBalanceDataModel

sealed class AstroBalanceState {
    object Loading : AstroBalanceState()
    object Idle : AstroBalanceState()
    data class Success(val astroBalanceDataModel: AstroBalanceDataModel) : AstroBalanceState()
    data class Error(val error: Throwable? = null) : AstroBalanceState()
}
