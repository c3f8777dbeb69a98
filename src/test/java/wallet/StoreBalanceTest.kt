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
        backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }
            .addProperty("payment_channel", "ASTRO_BALANCE")
        val page = balancePage()
        var texts = Phone.await(page, "Payment INV/20261214/5002")
        val paid = texts[texts.indexOf("Payment INV/20261214/5002") + 1]
        val left = 100000 - paid.removePrefix("-Rp").replace(".", "").toInt()
        assertTrue("$texts", "Rp" + "%,d".format(java.util.Locale.US, left).replace(',', '.') in texts)
        Phone.scrollTo(page, "Top up TOP/20261201/0001")
        texts = Phone.texts(page)
        assertTrue("$texts; calls ${backend.requests}", "Top up TOP/20261201/0001" in texts && "+Rp100.000" in texts)
    }

    @Test
    fun seeMoreOpensTheWholeHistoryAndItsFilters() {
        val topUps = backend.state.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("balance_topups")
        (2..5).forEach { n -> topUps.add(JsonObject().apply { addProperty("invoice", "TOP/2026110$n/000$n"); addProperty("amount", 10000 * n); addProperty("date", "2026-11-0$n") }) }
        val page = balancePage()
        Phone.await(page, "Top up TOP/20261201/0001")
        Phone.scrollTo(page, "See more")
        Phone.click(page, "See more")
        val history = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "See more opened nothing" })
        // The balance page shows the newest five; the whole history reaches the oldest top-up, and the refund.
        var texts = Phone.await(history, "TOP/20261201/0001")
        assertTrue("$texts; calls ${backend.requests}", "+Rp32.000" in texts)
        Phone.scrollTo(history, "TOP/20261102/0002")
        assertTrue("${Phone.texts(history)}", "+Rp20.000" in Phone.texts(history))
        Phone.click(history, "Refund balance")
        texts = Phone.await(history, "REFUND")
        assertTrue("$texts; calls ${backend.requests}", "+Rp32.000" in texts && backend.requests.any { "balance_type=REFUND" in it })
        assertFalse("$texts", "TOP/20261201/0001" in texts)
    }
}
