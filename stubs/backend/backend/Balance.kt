// Stand-in backend (see ShopBackend.kt): the customer's store balance, computed from the top-ups the seed gives the customer
// (`balance_topups`: invoice, amount, date) less the orders paid from the balance (channel ASTRO_BALANCE, not cancelled),
// beside the refund balance (Refunds.kt); and its history, newest first.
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

/** One movement of the store balance: its day, invoice, kind and signed amount. */
internal class Movement(val date: String, val invoice: String, val kind: String, val amount: Int)

internal fun ShopBackend.movements(customer: JsonObject): List<Movement> {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val topUps = customer.getAsJsonArray("balance_topups")?.map { it.asJsonObject }.orEmpty()
        .map { Movement(it.text("date"), it.text("invoice"), "Top up", it["amount"].asInt) }
    val paid = orders(customer).filter { it.text("payment_channel") == "ASTRO_BALANCE" && it.text("status") != "Cancelled" }
        .map { Movement(day.format(Date(it["created_at"].asLong)), it.text("invoice"), "Payment", -orderTotal(it)) }
    return (topUps + paid).sortedByDescending { it.date }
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

/** GET payment/v1/balance/astro/history?page=&limit=: the balance's movements, newest first, a page at a time, by day. */
internal fun ShopBackend.storeBalanceHistory(customer: JsonObject, page: Int, limit: Int): MockResponse {
    val pageItems = movements(customer).drop((page - 1).coerceAtLeast(0) * limit).take(limit)
    return json(200, tree(PaymentAstroBalanceHistoryResponse(pageItems.groupBy { it.date }.map { (date, items) ->
        AstroBalanceHistoryDataResponse(date, items.map { m ->
            AstroBalanceHistoryDetailResponse(invoice = m.invoice, transactionType = m.kind, balanceType = "ASTRO",
                amount = "${m.amount}", amountFmt = (if (m.amount < 0) "-" else "+") + rupiah(Math.abs(m.amount)), time = "", image = "")
        })
    })))
}
