// Stand-in backend (see ShopBackend.kt): the customer's store balance, computed from the top-ups the seed gives the customer
// (`balance_topups`: invoice, amount, date) less the orders paid from the balance (channel ASTRO_BALANCE, not cancelled),
// beside the refund balance (Refunds.kt); and the history of both, newest first, or of one (`balance_type` ASTRO or REFUND).
package backend

import com.fendavel.shop.data.payment.network.model.AstroBalanceDataResponse
import com.fendavel.shop.data.payment.network.model.AstroBalanceHistoryDataResponse
import com.fendavel.shop.data.payment.network.model.AstroBalanceHistoryDetailResponse
import com.fendavel.shop.data.payment.network.model.PaymentAstroBalanceHistoryResponse
import com.fendavel.shop.data.payment.network.model.PaymentAstroBalanceResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One movement of a balance (ASTRO: the store balance, REFUND: the refund balance): its day, invoice, kind and signed amount. */
internal class Movement(val date: String, val invoice: String, val kind: String, val amount: Int, val type: String = "ASTRO")

internal fun ShopBackend.movements(customer: JsonObject): List<Movement> {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val topUps = customer.getAsJsonArray("balance_topups")?.map { it.asJsonObject }.orEmpty()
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
