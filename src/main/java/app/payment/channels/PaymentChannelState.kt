package app.payment.channels

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

/**
 * Events a payment channel tile reports to its caller.
 */
sealed class PaymentChannelState{
    data class PickPaymentChannel(val paymentChannel: PaymentChannelDataModel)
        : PaymentChannelState()

    data class AddNewCard(val paymentChannel: PaymentChannelDataModel)
        : PaymentChannelState()

    data class PaymentChannelActivated(
        val paymentChannel: PaymentChannelDataModel,
        val balance: Int?
    ) : PaymentChannelState()
}
