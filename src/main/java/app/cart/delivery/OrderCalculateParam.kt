/*
 * Holds every input for an order calculation as a nullable field defaulting to null, so callers
 * set only what they know and the use case supplies fallbacks.
 */
package app.cart.delivery

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.cart.model.CartUIModel

data class OrderCalculateParam(
    val cartData: CartUIModel? = null,
    val paymentChannel: PaymentChannelDataModel? = null,
    val orderPaymentChannel: String? = null,
    val locationId: Int? = null,
    val shippingCost: Int? = null,
    val minimumDuration: Int? = null,
    val timingId: Int? = null,
    val timingType: String? = null,
    val timingName: String? = null,
    val locationSlaId: Int? = null,
    val finalDeliveryFee: Int? = null,
    val isSuper: Boolean? = null,
    val orderType: String? = null
)
