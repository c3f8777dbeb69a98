// Stand-in backend (see ShopBackend.kt): the customer's store balance, computed from the top-ups the seed gives the customer
// (`balance_topups`: invoice, amount, date) less the orders paid from the balance (channel ASTRO_BALANCE, not cancelled),
// beside the refund balance (Refunds.kt); and the history of both, newest first, or of one (`balance_type` VOUCHER or REFUND).
// Top-up: the seed's top-up products (`balance_topup`), a top-up's calculation (the product's price plus the chosen channel's
// payment fee, `platform_fee.payment_fees`), and top-up orders, kept among the customer's `balance_topups` waiting for payment;
// the balance counts one once it is paid, which only a test's own call does (`payTopUp`, the bank's transfer notice).
package backend

import com.fendavel.shop.data.payment.network.model.AstroBalanceDataResponse
import com.fendavel.shop.data.payment.network.model.AstroBalanceHistoryDataResponse
import com.fendavel.shop.data.payment.network.model.AstroBalanceHistoryDetailResponse
import com.fendavel.shop.data.payment.network.model.PaymentAstroBalanceHistoryResponse
import com.fendavel.shop.data.payment.network.model.PaymentAstroBalanceResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderCalculateCostResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderCalculateItemResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderCalculatePaymentFeeResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderCalculateResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderDataResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One movement of a balance (VOUCHER: the store balance, REFUND: the refund balance): its day, invoice, kind and signed amount. */
internal class Movement(val date: String, val invoice: String, val kind: String, val amount: Int, val type: String = "VOUCHER")

internal fun ShopBackend.movements(customer: JsonObject): List<Movement> {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val topUps = topUps(customer).filter { !it.has("status") || it.text("status") == "Payment Verified" }
        .map { Movement(it.text("date"), it.text("invoice"), "Top up", it["amount"].asInt) }
    val paid = orders(customer).filter { it.text("payment_channel") == "ASTRO_BALANCE" && it.text("status") != "Cancelled" }
        .map { Movement(day.format(Date(it["created_at"].asLong)), it.text("invoice"), "Payment", -orderTotal(it)) }
    return (topUps + paid).sortedByDescending { it.date }
}

/** The refund balance's movements: the completed refunds, and the refund balance spent on orders. */
private fun ShopBackend.refundMovements(customer: JsonObject): List<Movement> {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val orders = orders(customer)
    val refunded = state.getAsJsonArray("refunds").map { it.asJsonObject }
        .filter { it["customer_id"] == customer["id"] && it.text("status") == "Completed" }
        .map { r -> Movement(day.format(Date(r["created_at"].asLong)), orders.firstOrNull { it["id"] == r["order_id"] }?.text("invoice").orEmpty(), "Refund", r["total"].asInt, "REFUND") }
    val spent = orders.filter { it.text("status") != "Cancelled" && pointsUsed(it) > 0 }
        .map { Movement(day.format(Date(it["created_at"].asLong)), it.text("invoice"), "Payment", -pointsUsed(it), "REFUND") }
    return refunded + spent
}

/** GET payment/v1/balance/astro: the store balance, the refund balance and their total. */
internal fun ShopBackend.storeBalance(customer: JsonObject): MockResponse {
    val store = movements(customer).sumOf { it.amount }
    val refund = refundBalance(customer)
    return json(200, tree(PaymentAstroBalanceResponse(AstroBalanceDataResponse(
        customerId = customer["id"].asString, isShow = true, title = "Balance", imageUrl = "",
        refundBalance = refund, refundBalanceFmt = rupiah(refund), astroBalance = store, astroBalanceFmt = rupiah(store),
        total = store + refund, totalFmt = rupiah(store + refund),
    ))))
}

/** GET payment/v1/balance/astro/history?balance_type=&page=&limit=: the movements of that balance (blank: both), newest first, a page at a time, by day. */
internal fun ShopBackend.storeBalanceHistory(customer: JsonObject, type: String, page: Int, limit: Int): MockResponse {
    val pageItems = (movements(customer) + refundMovements(customer)).sortedByDescending { it.date }.filter { type.isEmpty() || it.type == type }.drop((page - 1).coerceAtLeast(0) * limit).take(limit)
    return json(200, tree(PaymentAstroBalanceHistoryResponse(pageItems.groupBy { it.date }.map { (date, items) ->
        AstroBalanceHistoryDataResponse(date, items.map { m ->
            AstroBalanceHistoryDetailResponse(invoice = m.invoice, transactionType = m.kind, balanceType = m.type,
                amount = "${m.amount}", amountFmt = (if (m.amount < 0) "-" else "+") + rupiah(Math.abs(m.amount)), time = "", image = "")
        })
    })))
}

/** The customer's top-ups: the seed's, and the top-up orders placed from the balance page. */
internal fun topUps(customer: JsonObject): List<JsonObject> = customer.getAsJsonArray("balance_topups")?.map { it.asJsonObject }.orEmpty()

/** The seed's top-up products, when [id] (where the app asks for a product list by location) is the top-up category. */
internal fun ShopBackend.topUpProducts(id: String): JsonArray? =
    state.getAsJsonObject("balance_topup").takeIf { it["category_id"].asString == id }?.getAsJsonArray("products")

/** A top-up request's product and quantity, its channel code (named, or by id among the seed's channels) and that channel's fee. */
private class TopUp(val product: JsonObject, val quantity: Int, val code: String, val fee: Int) { val total get() = product["price"].asInt * quantity + fee }

private fun ShopBackend.topUp(request: JsonObject): TopUp? {
    val item = request.getAsJsonArray("items")?.firstOrNull()?.asJsonObject ?: return null
    val product = state.getAsJsonObject("balance_topup").getAsJsonArray("products").map { it.asJsonObject }
        .firstOrNull { it["id"].asString == item.text("product_id") } ?: return null
    val payment = request.getAsJsonObject("payment") ?: JsonObject()
    val channels = state.getAsJsonArray("payment_channels").flatMap { g -> g.asJsonObject.getAsJsonArray("channels").map { it.asJsonObject } }
    val code = payment.text("payment_code").ifEmpty { channels.firstOrNull { it["id"].asString == payment.text("payment_channel_id") }?.text("code").orEmpty() }
    val fee = state.getAsJsonObject("platform_fee").getAsJsonObject("payment_fees")[code]?.asInt ?: 0
    return TopUp(product, item.text("order_quantity").toIntOrNull() ?: 1, code, fee)
}

/** POST oms/v1/balance/orders/calculate: what the chosen top-up costs through the chosen channel. */
internal fun ShopBackend.topUpCalculation(request: JsonObject): MockResponse {
    val t = topUp(request) ?: return json(422, error("no such top-up product", 422))
    return json(200, tree(TopUpOrderCalculateResponse(null, listOf(TopUpOrderCalculateItemResponse(t.product["id"].asInt, t.quantity)),
        TopUpOrderCalculateCostResponse(t.total, TopUpOrderCalculatePaymentFeeResponse(t.fee)))).apply { add("payment", request["payment"]) })
}

/** POST oms/v1/balance/orders: a top-up order of the chosen product through a chosen channel, waiting for payment. */
internal fun ShopBackend.createTopUpOrder(customer: JsonObject, request: JsonObject): MockResponse {
    val t = topUp(request) ?: return json(422, error("no such top-up product", 422))
    if (t.code.isEmpty()) return json(422, error("choose a payment channel", 422))
    val id = (state.getAsJsonArray("orders").map { it.asJsonObject } + customers().flatMap(::topUps)).maxOf { it["id"]?.asInt ?: 0 } + 1
    val invoice = "TOP/${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}/$id"
    if (!customer.has("balance_topups")) customer.add("balance_topups", JsonArray())
    customer.getAsJsonArray("balance_topups").add(JsonObject().apply {
        addProperty("id", id); add("customer_id", customer["id"]); addProperty("invoice", invoice); addProperty("type", "Topup")
        addProperty("status", "Waiting Payment"); addProperty("created_at", System.currentTimeMillis())
        addProperty("date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())); add("product_id", t.product["id"])
        addProperty("amount", t.total - t.fee); addProperty("fee", t.fee); addProperty("total", t.total); addProperty("payment_method", t.code)
    })
    return json(200, tree(TopUpOrderResponse(TopUpOrderDataResponse(id, invoice, "Topup"))))
}

/** The bank's notice that top-up order [orderId] was paid: only a test's own call. */
fun ShopBackend.payTopUp(orderId: Int) = customers().flatMap(::topUps).first { it["id"]?.asInt == orderId }.addProperty("status", "Payment Verified")
