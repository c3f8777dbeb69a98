/*
 * Astro balance display states: loading, idle, or showing the fetched balance data.
 */
package app.state

import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel

sealed class AstroBalanceState {
    object Loading : AstroBalanceState()
    object Idle : AstroBalanceState()
    data class ShowAstroBalance(val data: PaymentAstroBalanceDataModel) : AstroBalanceState()
}
