// Stand-in backend (see ShopBackend.kt): the payment channels that the checkout offers.
package backend

import com.fendavel.shop.data.payment.network.model.response.PaymentChannelResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2ItemResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2Response
import okhttp3.mockwebserver.MockResponse

/** GET api/payment-channel/v2: the seed's channel groups offered for the order type (marketplace, tipping...), each channel with its minimum. */
internal fun ShopBackend.paymentChannels(orderType: String): MockResponse {
    val groups = state.getAsJsonArray("payment_channels").map { it.asJsonObject }
        .filter { g -> g.getAsJsonArray("order_types").any { it.asString.equals(orderType, ignoreCase = true) } }
    return json(200, tree(PaymentOptionV2Response(groups.map { g ->
        PaymentOptionV2ItemResponse(g.text("title"), g.text("type"), g.getAsJsonArray("channels").map { it.asJsonObject }.map { c ->
            PaymentChannelResponse(
                paymentChannelMinimumAmount = c.text("min"), paymentChannelId = c["id"].asInt, paymentChannelImageUrl = "",
                paymentChannelCode = c.text("code"), paymentChannelName = c.text("name"), paymentChannelActiveStatus = c["active"]?.asBoolean ?: true,
            )
        })
    })))
}
