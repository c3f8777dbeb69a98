/*
 * A closed set of outcomes sent through the onStateChange callbacks: a channel was picked, a new
 * card is to be added, or a channel was activated.
 */
package app.payment.channels

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

sealed class PaymentChannelState{
    data class PickPaymentChannelState(val paymentChannel: PaymentChannelDataModel)
        : PaymentChannelState()

    data class AddNewCardState(val paymentChannel: PaymentChannelDataModel)
        : PaymentChannelState()

    /**
     * The balance is nullable, so a channel can be activated without a known amount.
     */
    data class PaymentChannelActivatedState(
        val paymentChannel: PaymentChannelDataModel,
        val balance: Int?
    ) : PaymentChannelState()
}
