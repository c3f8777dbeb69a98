/*
 * Opens the rate-and-tip screen through two app links and checks the backend order state and the
 * activity reached. The first test picks a comment, submits the review, then picks a tip amount
 * and sends it. It expects score 5, comment id 1 and a tip total of 5000 on order 5001, with no
 * score tapped. The second test opens the tip payment success link and expects TippingActivity
 * carrying order id 5001.
 */
package orders

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rate the delivery and tip the driver, from the app's review link storeapp://order-review/{id}. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TippingTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun ratingAndTipOfACompletedOrderReachTheBackend() {
        val screen = standIn.open("storeapp://order-review/5001", located = false)
        Phone.await(screen, "Friendly driver")
        Phone.click(screen, "Friendly driver")
        Phone.click(screen, "Submit review")
        // Waits for the tip amount to be shown before tapping it.
        Phone.await(screen, "Rp5.000")
        Phone.click(screen, "Rp5.000")
        Phone.click(screen, "Send tip")
        val order = backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5001 }
        assertEquals(5, order.getAsJsonObject("review")["score"].asInt)
        assertEquals(1, order.getAsJsonObject("review").getAsJsonArray("comment_ids")[0].asInt)
        // The "Rp5.000" choice must be stored as a total of 5000.
        assertEquals(5000, order.getAsJsonObject("tipping")["total"].asInt)
    }

    @Test
    fun tipPaymentLinkReopensTheOrdersRateAndTipPage() {
        val screen = standIn.open("storeapp://payment-tipping-success?order_id=5001", located = false)
        val shown = Phone.await(screen, "Friendly driver")
        assertEquals(com.fendavel.shop.feature.order.presentation.tipping.TippingActivity::class, screen::class)
        // getIntExtra returns 0 when "extra_order_id" is missing, so a missing id fails the test.
        assertEquals(5001, screen.intent.getIntExtra("extra_order_id", 0))
        assertTrue("tipping page shows $shown", "Friendly driver" in shown)
    }
}
