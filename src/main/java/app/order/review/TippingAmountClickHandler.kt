package app.order.review

import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import payment.model.PaymentOptionDataUiModel

/**
 * Routes a tapped tip. A non-blank channel code sends a tipping request at once; a null or blank
 * code hands the value to onCustomTipSelected.
 */
class TippingAmountClickHandler(
    private val paymentChannel: PaymentOptionDataUiModel.PaymentChannelItem,
    private val orderId: Int,
    private val onTipRequested: (OrderTippingRequest) -> Unit,
    private val onCustomTipSelected: (Int) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(tip: Int) {
        val isTipAvailable = !paymentChannel.code.isNullOrBlank()
        if (isTipAvailable) {
            // amount is always 20. The tapped value goes in tip, and the channel name is sent as
            // channelId.
            onTipRequested(
                OrderTippingRequest(
                    amount = 20,
                    tip = tip,
                    orderId = orderId,
                    channelId = paymentChannel.name,
                    bankCode = paymentChannel.code
                )
            )
        } else {
            onCustomTipSelected(tip)
        }
    }
}
