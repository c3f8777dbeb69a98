/*
 * Exercises the store balance screen reached from the payment methods page, against the first
 * customer in the backend state. Tests either edit that state before opening the page, by marking
 * order 5002 as paid from the balance or by adding top-ups, or they drive a top-up purchase and
 * then settle it with payTopUp. They then read what the balance page and the full history screen
 * show. Amounts on screen group thousands with dots, so expected values are built in that form.
 */
package wallet

import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.AstroBalanceActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import backend.payTopUp

/** Rina, signed in, topped her balance up by Rp100.000 and paid order 5002 from it. */
@RunWith(RobolectricTestRunner::class)
class StoreBalanceTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /** The payment methods page (Account tab, "Payment"), then "Store balance": the balance page. */
    private fun balancePage() = openFromPaymentMethods(standIn, AstroBalanceActivity::class.java, "Store balance")

    @Test
    fun theBalancePageShowsWhatIsLeftAndItsHistory() {
        // Changing the order's payment channel makes its payment show in the balance history.
        backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }
            .addProperty("payment_channel", "ASTRO_BALANCE")
        val page = balancePage()
        var texts = Phone.await(page, "Payment INV/20261214/5002")
        // The amount is the text right after the payment label, for example "-Rp32.000".
        val paid = texts[texts.indexOf("Payment INV/20261214/5002") + 1]
        // For example "-Rp32.000" becomes "32.000", then 32000, so left = 100000 - 32000 = 68000;
        // this assumes a single top-up of 100000.
        val left = 100000 - paid.removePrefix("-Rp").replace(".", "").toInt()
        // 68000 formats as "68,000" under Locale.US, then its commas become dots, giving
        // "Rp68.000".
        assertTrue("$texts", "Rp" + "%,d".format(java.util.Locale.US, left).replace(',', '.') in texts)
        // The top-up row lies below the visible area, so the page is scrolled before its texts are
        // read again.
        Phone.scrollTo(page, "Top up TOP/20261201/0001")
        texts = Phone.texts(page)
        assertTrue("$texts; calls ${backend.requests}", "Top up TOP/20261201/0001" in texts && "+Rp100.000" in texts)
    }

    @Test
    fun seeMoreOpensTheWholeHistoryAndItsFilters() {
        // Assumes that customers[0] is the signed-in customer.
        val topUps = backend.state.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("balance_topups")
        (2..5).forEach { n -> topUps.add(JsonObject().apply { addProperty("invoice", "TOP/2026110$n/000$n"); addProperty("amount", 10000 * n); addProperty("date", "2026-11-0$n") }) }
        val page = balancePage()
        Phone.await(page, "Top up TOP/20261201/0001")
        Phone.scrollTo(page, "See more")
        Phone.click(page, "See more")
        // "See more" starts the history screen, which is opened from the balance page's queued
        // intent.
        val history = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "See more opened nothing" })
        // The balance page shows the newest five; the whole history reaches the oldest top-up, and the refund.
        var texts = Phone.await(history, "TOP/20261201/0001")
        assertTrue("$texts; calls ${backend.requests}", "+Rp32.000" in texts)
        // A store-balance row shows its type without the brand word.
        assertTrue("$texts", texts.any { it.endsWith(" * VOUCHER") } && texts.none { "ASTRO" in it })
        Phone.scrollTo(history, "TOP/20261102/0002")
        assertTrue("${Phone.texts(history)}", "+Rp20.000" in Phone.texts(history))
        // The refund filter must send balance_type=REFUND and show only the refund, so the top-up
        // row must disappear.
        Phone.click(history, "Refund balance")
        texts = Phone.await(history, "REFUND")
        assertTrue("$texts; calls ${backend.requests}", "+Rp32.000" in texts && backend.requests.any { "balance_type=REFUND" in it })
        assertFalse("$texts", "TOP/20261201/0001" in texts)
        // The voucher filter must list the top-up again and leave out the refund's +Rp32.000.
        Phone.click(history, "Voucher balance")
        texts = Phone.await(history, "TOP/20261201/0001")
        assertTrue("$texts; calls ${backend.requests}", "+Rp100.000" in texts && "+Rp32.000" !in texts && backend.requests.any { "balance_type=VOUCHER" in it })
    }

    @Test
    fun topUpFromTheBalancePage() {
        val page = balancePage()
        // A product (its total to pay below), Pay (the top-up's channels), a virtual account.
        listOf("Balance Rp50.000", "Pay", "BCA Virtual Account").forEach { Phone.await(page, it); Phone.click(page, it) }
        val status = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "no payment after ${Phone.texts(page)}; calls ${backend.requests}" })
        // The purchase adds the newest entry to the customer's top-ups, so the last element is the
        // one just created.
        val order = backend.state.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("balance_topups").last().asJsonObject
        val msg = "$order; calls ${backend.requests}"
        // The new top-up must record product 9001, the virtual-account channel, a waiting status
        // and a total of 54000.
        assertEquals(msg, listOf("9001", "BCA_VA", "Waiting Payment", "54000"), listOf("product_id", "payment_method", "status", "total").map { order[it].asString })
        assertTrue("${Phone.await(status, "Rp54.000")}; calls ${backend.requests}", Phone.texts(status).any { "54.000" in it })
        // Once the bank's transfer arrives, the balance counts the top-up.
        backend.payTopUp(order["id"].asInt)
        // Reopens the page with its own intent so that it loads the balance again and shows the
        // settled +Rp50.000.
        val again = Phone.open(page.intent)
        assertTrue("${Phone.texts(again)}", "+Rp50.000" in Phone.await(again, "+Rp50.000"))
    }
}
