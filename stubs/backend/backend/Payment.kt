// Stand-in backend (see ShopBackend.kt): the payment channels that the checkout offers, an order's payment status, and the
// card gateway's hosted 3-D Secure page of a card order with the decision that follows a declined charge. The gateway is a
// billing service: it declines unless the cardholder passed the bank's check, which only a test's own call does.
package backend

import com.fendavel.shop.data.payment.network.model.response.PaymentChannelResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2ItemResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2Response
import com.fendavel.shop.data.orderdata.network.response.PaymentInstructionItemResponse
import com.fendavel.shop.data.orderdata.network.response.PaymentStatusResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentDecisionResponse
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
 * used; a top-up's total) and how, by the order's channel: a virtual account numbered from the customer and the
 * order; payable until an hour after the order was placed, then expired.
 */
internal fun ShopBackend.paymentStatus(order: JsonObject): MockResponse {
    val (code, group) = channelOf(order)
    val name = group?.getAsJsonArray("channels")?.map { it.asJsonObject }?.first { it.text("code") == code }?.text("name") ?: code
    val type = group?.text("type") ?: order.text("payment_method")
    val expires = order["created_at"].asLong + 3_600_000
    val status = order.text("status").let { if (it == "Waiting Payment" && System.currentTimeMillis() > expires) "Payment Expired" else it }
    val account = if (type == "VA") "88${order.text("customer_id")}${order.text("id")}" else ""
    val amount = order["total"]?.asInt ?: orderTotal(order)
    return json(200, tree(PaymentStatusResponse(
        paymentExpDate = expires, paymentMethod = type, paymentChannel = code, paymentStatus = status,
        paymentAccountNumber = account, paymentAmount = "$amount", orderType = order.text("type"),
        // Other channels are paid on the gateway's hosted page of the order.
        paymentCheckoutUrl = if (type == "VA") "" else "${baseUrl}pay/${order.text("id")}",
        paymentInstruction = listOf(PaymentInstructionItemResponse(name, if (account.isEmpty()) "Pay $amount with $name" else "Transfer $amount to $name $account")),
    )))
}

/** The order's channel code and its group of the seed's channels; the order keeps the code under one of its two payment fields. */
private fun ShopBackend.channelOf(order: JsonObject): Pair<String, JsonObject?> {
    val groups = state.getAsJsonArray("payment_channels").map { it.asJsonObject }
    fun groupOf(code: String) = groups.firstOrNull { g -> g.getAsJsonArray("channels").any { it.asJsonObject.text("code") == code } }
    val code = listOf(order.text("payment_method"), order.text("payment_channel")).firstOrNull { groupOf(it) != null } ?: order.text("payment_channel")
    return code to groupOf(code)
}

/** The cardholder passes the bank's 3-D Secure check on the card page of order [orderId]: only a test's own call does. */
fun ShopBackend.passThreeDSecure(orderId: Int) =
    state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == orderId }.addProperty("three_ds_passed", true)

/**
 * GET pay/{id}: the gateway's hosted page of a card order (group type CC). It charges the customer's default saved card,
 * within the order's hour to pay, and posts the outcome to its own window, in Midtrans' names: "capture" pays the order
 * when the cardholder passed the bank's check, else "deny" (the order keeps the declined charge).
 */
internal fun ShopBackend.cardPage(id: String): MockResponse {
    val order = state.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
        ?: return json(404, error("no order $id", 404))
    if (channelOf(order).second?.text("type") != "CC") return json(404, error("order $id is not paid by card", 404))
    val card = cards(customers().first { it["id"] == order["customer_id"] }).map { it.asJsonObject }.firstOrNull { it["default_card"].asBoolean }
    val payable = order.text("status") == "Waiting Payment" && System.currentTimeMillis() <= order["created_at"].asLong + 3_600_000
    if (payable) {
        if (card != null && order["three_ds_passed"]?.asBoolean == true) order.addProperty("status", "Payment Verified")
        else order.addProperty("card_declined", true)
    }
    val captured = order.text("status") == "Payment Verified"
    val message = JsonObject().apply {
        addProperty("status_code", if (captured) "200" else "202"); addProperty("transaction_status", if (captured) "capture" else "deny")
        addProperty("status_message", if (captured) "Success, Credit Card transaction is successful" else "Denied by the bank")
        addProperty("order_id", id); addProperty("gross_amount", "${orderTotal(order)}.00"); addProperty("payment_type", "credit_card")
        addProperty("bank", card?.text("bank")); addProperty("masked_card", card?.text("card_number"))
    }
    return MockResponse().setHeader("Content-Type", "text/html")
        .setBody("<html><body><script>window.postMessage($message, \"*\")</script></body></html>")
}

/** POST api/payment/decision: after the card page's answer, an unpaid order whose card charge was declined is to be cancelled. */
internal fun ShopBackend.paymentDecision(customer: JsonObject, request: JsonObject): MockResponse {
    val order = orders(customer).firstOrNull { it["id"].asString == request.text("order_id") }
        ?: return json(404, error("no order ${request.text("order_id")}", 404))
    val declined = order["card_declined"]?.asBoolean == true && order.text("status") == "Waiting Payment"
    return json(200, tree(PaymentDecisionResponse(if (declined) "cancel" else "none", declined,
        if (declined) "The bank declined the card payment of ${order.text("invoice")}" else "")))
}
