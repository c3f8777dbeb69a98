package app.state3

import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel

/**
 * Gives the Astro balance display state: loading, shown with payment data, or hidden.
 */
sealed class AstroBalanceState{
    object Loading: AstroBalanceState()

    data class ShowAstroBalance(val data: PaymentAstroBalanceDataModel) : AstroBalanceState()

    object Hidden: AstroBalanceState()
}
