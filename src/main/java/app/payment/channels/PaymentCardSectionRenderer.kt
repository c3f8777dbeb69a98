/*
 * Shows a PaymentChannelItem for the card option inside a d_2 receiver scope. Each call builds a
 * channel model with the fixed method id "ID_BANK_CARD" and the localized card title, and hands
 * state changes to onStateChange.
 */
package app.payment.channels

import androidx.compose.runtime.Composable
import c0.d_2
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import fx.StringResources

class PaymentCardSectionRenderer(
    private val stateFlags: Int,
    private val onStateChange: (PaymentChannelState) -> Unit
) : @Composable d_2.() -> Unit {
    @Composable
    override fun invoke(p1: d_2) = PaymentChannelItem(
        paymentChannel = PaymentChannelDataModel(
            paymentMethodId = "ID_BANK_CARD",
            name = StringResources.getString(R.string.title_card)
        ),
        onStateChange = onStateChange
    )
}
