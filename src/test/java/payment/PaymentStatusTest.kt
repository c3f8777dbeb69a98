/*
 * Exercises the status page that the payment deep link opens for order 5003 in the backend's
 * seeded state. statusPage stamps the order's creation time, opens the link and waits for it to
 * load. Each test then acts on the page while reading or changing that same order object in
 * backend state. Cancelling goes through a reason dialog and then polls the order until the
 * backend has updated it. The other tests check the intent started to continue paying, and the
 * clipboard and toast after a touch on Copy.
 */
package payment

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity
import com.fendavel.shop.feature.payment.view.activity.PaymentWebActivity
import org.robolectric.Shadows.shadowOf
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** An order's payment status page, from the payment portal's link storeapp://payment/{orderId} (issues 9, 10). */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * Each read walks the orders array and returns the live JsonObject for id 5003, so addProperty
     * on it changes backend state directly. first throws NoSuchElementException if no such order
     * exists.
     */
    private val order get() = backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5003 }

    /** Rina's order 5003, placed just now and waiting for her payment: its status page from the link. */
    private fun statusPage(): Activity {
        // Stamping the current time makes the order read as placed now rather than at its seeded
        // time.
        order.addProperty("created_at", System.currentTimeMillis())
        val page = standIn.open("storeapp://payment/5003", located = false)
        check(page is PaymentStatusActivity) { "opened ${page::class.java.name}; calls ${backend.requests}" }
        // Awaiting the button text means the order has loaded before any test clicks.
        Phone.await(page, "Cancel order")
        return page
    }

    @Test
    fun cancellingWithAReasonCancelsTheOrderAtTheBackend() {
        val page = statusPage()
        Phone.click(page, "Cancel order")
        // The first dialog click picks the reason and the second confirms. That reason text is
        // what later appears in cancel_reason.
        HomeStart.dialogClick("Delivery takes too long")
        HomeStart.dialogClick("Cancel order")
        // Polls at most 30 rounds, settling only while the backend still shows another status.
        repeat(30) { if (order["status"].asString != "Cancelled") Phone.settle(10) }
        val msg = "shows ${Phone.texts(page)}; calls ${backend.requests}"
        assertEquals(msg, "Cancelled", order["status"].asString)
        assertEquals(msg, "Delivery takes too long", order["cancel_reason"].asString)
    }

    @Test
    fun anOrderTheBackendNoLongerCancelsStaysAndSaysWhy() {
        val page = statusPage()
        // The payment arrives while the page is open, and the shop starts packing the order.
        order.addProperty("status", "On Process")
        Phone.click(page, "Cancel order")
        HomeStart.dialogClick("I want to change my order")
        HomeStart.dialogClick("Cancel order")
        val texts = Phone.await(page, "can no longer be cancelled")
        assertTrue("shows $texts; calls ${backend.requests}", texts.any { "can no longer be cancelled" in it })
        assertEquals("On Process", order["status"].asString)
    }

    @Test
    fun continuingAnEWalletPaymentOpensTheGatewaysPage() {
        val page = statusPage()
        Phone.click(page, "Continue the payment")
        val web = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "nothing opened; calls ${backend.requests}" })
        assertEquals(PaymentWebActivity::class.java, web::class.java)
        // The gateway URL is the backend base URL plus pay/ and the order id. getIntExtra returns
        // 0 when the extra is missing, which fails this check.
        assertEquals("${backend.baseUrl}pay/5003", web.intent.getStringExtra("ExtraUrl"))
        assertEquals(5003, web.intent.getIntExtra("ExtraOrderId", 0))
    }

    @Test
    fun copyingTheVirtualAccountNumberPutsItOnTheClipboard() {
        // This is set before statusPage opens the link, so the page first loads with a virtual
        // account method.
        order.addProperty("payment_method", "BCA_VA")
        val page = statusPage()
        // The page names the method in words (the channel's name), not by its codes.
        assertTrue("shows ${Phone.texts(page)}", Phone.texts(page).none { "BCA_VA" in it })
        // "Copy" is a clickable text: it takes a finger's touch, not an accessibility click.
        val at = Phone.nodes(page).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Copy" } == true }.boundsInWindow.center
        // Both events share one timestamp, so the pair arrives as an immediate tap at the node's
        // centre.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, it, at.x, at.y, 0)) }
        Phone.settle()
        val clip = (page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // If the clipboard is empty, the null text becomes the string "null", giving a readable
        // mismatch instead of an exception.
        assertEquals("shows ${Phone.texts(page)}", "8815003", clip?.getItemAt(0)?.text.toString())
        assertEquals("Virtual account number copied", ShadowToast.getTextOfLatestToast())
    }
}
