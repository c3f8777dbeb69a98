// Stand-in backend (see ShopBackend.kt): the payment channels that the checkout offers, and an order's payment status.
package backend

import com.fendavel.shop.data.payment.network.model.response.PaymentChannelResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2ItemResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2Response
import com.fendavel.shop.data.orderdata.network.response.PaymentInstructionItemResponse
import com.fendavel.shop.data.orderdata.network.response.PaymentStatusResponse
import com.google.gson.JsonObject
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

/**
 * GET api/order/payment-status/{id}: what is left to pay of the order (its total less the points
 * used) and how, by the order's channel: a virtual account numbered from the customer and the
 * order; payable until an hour after the order was placed, then expired.
 */
internal fun ShopBackend.paymentStatus(order: JsonObject): MockResponse {
    val groups = state.getAsJsonArray("payment_channels").map { it.asJsonObject }
    fun groupOf(code: String) = groups.firstOrNull { g -> g.getAsJsonArray("channels").any { it.asJsonObject.text("code") == code } }
    // The order keeps the channel's code under one of its two payment fields.
    val code = listOf(order.text("payment_method"), order.text("payment_channel")).firstOrNull { groupOf(it) != null } ?: order.text("payment_channel")
    val group = groupOf(code)
    val name = group?.getAsJsonArray("channels")?.map { it.asJsonObject }?.first { it.text("code") == code }?.text("name") ?: code
    val type = group?.text("type") ?: order.text("payment_method")
    val expires = order["created_at"].asLong + 3_600_000
    val status = order.text("status").let { if (it == "Waiting Payment" && System.currentTimeMillis() > expires) "Payment Expired" else it }
    val account = if (type == "VA") "88${order.text("customer_id")}${order.text("id")}" else ""
    val amount = orderTotal(order)
    return json(200, tree(PaymentStatusResponse(
        paymentExpDate = expires, paymentMethod = type, paymentChannel = code, paymentStatus = status,
        paymentAccountNumber = account, paymentAmount = "$amount", orderType = order.text("type"),
        // Other channels are paid on the gateway's hosted page of the order.
        paymentCheckoutUrl = if (type == "VA") "" else "${baseUrl}pay/${order.text("id")}",
        paymentInstruction = listOf(PaymentInstructionItemResponse(name, if (account.isEmpty()) "Pay $amount with $name" else "Transfer $amount to $name $account")),
    )))
}
