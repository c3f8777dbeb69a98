package app.order.review

import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import payment.model.PaymentOptionDataUiModel.PaymentChannelItem

internal class TippingRequestBuilder(
    private val tip: PaymentChannelItem,
    private val orderId: Int,
    private val onSubmit: (OrderTippingRequest) -> Unit
) : (Int) -> Unit {
    /**
     * The received value is the tip amount. It is sent with this channel's name
     * and code.
     */
    override fun invoke(p1: Int) {
        onSubmit(
            OrderTippingRequest(
                totalTip = p1,
                orderId = orderId,
                paymentChannel = tip.name,
                paymentCode = tip.code
            )
        )
    }
}
