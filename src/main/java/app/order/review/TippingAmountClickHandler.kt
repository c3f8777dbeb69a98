/*
 * Routes a tapped tip amount to one of two callbacks: if a payment channel code is set, it sends a
 * full tipping request for this order, and otherwise it passes the raw amount to
 * onCustomTipSelected.
 */
package app.order.review

import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import payment.model.PaymentOptionDataUiModel

class TippingAmountClickHandler(
    private val paymentChannel: PaymentOptionDataUiModel.PaymentChannelItem,
    private val orderId: Int,
    private val onTipRequested: (OrderTippingRequest) -> Unit,
    private val onCustomTipSelected: (Int) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(tip: Int) {
        // Null, empty and whitespace-only codes all count as missing; for example, a code of " "
        // sends a tap of 5000 to onCustomTipSelected and builds no request.
        val isTipAvailable = !paymentChannel.code.isNullOrBlank()
        if (isTipAvailable) {
            // The tapped value goes in totalTip, with the channel's name and code.
            onTipRequested(
                OrderTippingRequest(
                    totalTip = tip,
                    orderId = orderId,
                    paymentChannel = paymentChannel.name,
                    paymentCode = paymentChannel.code
                )
            )
        } else {
            onCustomTipSelected(tip)
        }
    }
}
