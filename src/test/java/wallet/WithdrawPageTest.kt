/*
 * Robolectric tests of the order page's "Withdraw refund" action, run against the backend state
 * held by the StandIn rule. Each test seeds a disbursed refund for order 5001 through
 * orderWithDisbursedRefund, opens that order's page and clicks the action. The first test follows
 * the withdraw activity the click starts, has its web page post a message through the JavaScript
 * bridge, and hands that activity's result back to the order page to check the confirmation text.
 * The second test first uses up the refund balance on order 5002, then expects the failure text
 * and no withdraw activity at all.
 */
package wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.payment.ui.JsPaymentMessageBridge
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.WithdrawWebViewActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rina, signed in, withdraws a disbursed refund from her order's page (storeapp://payment-status/{id}) on the shop's withdraw form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WithdrawPageTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * This is a depth-first search that returns the first WebView in the tree, or null when there
     * is none. The `as? WebView` check comes first, so a WebView is returned before its own
     * children, which a WebView has as a ViewGroup.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Order 5001's page with a second refund, disbursed to Rina's refund balance, whose last action is "Withdraw refund". */
    private fun orderWithDisbursedRefund(): Activity {
        // The refund is added to the backend state before the deep link opens, so the order page's
        // first load already includes it.
        standIn.backend.state.getAsJsonArray("refunds").add(JsonParser.parseString("""{"id": 2, "order_id": 5001, "customer_id": 1,
            "reason": "Item missing", "notes": "", "method": "ASTRO_BALANCE", "status": "disbursed", "created_at": 1797000000000,
            "proofs": [], "items": [{"product_id": 101, "qty": 1}], "total": 18000}"""))
        val order = standIn.open("storeapp://payment-status/5001", located = false)
        Phone.await(order, "Withdraw refund")
        return order
    }

    @Test
    fun withdrawRefundOpensTheFormAndItsAnswerShowsOnTheOrder() {
        val order = orderWithDisbursedRefund()
        Phone.click(order, "Withdraw refund")
        // This takes the activity the click started for a result from the shadow's queue. A plain
        // startActivity call would not be returned here.
        val started = shadowOf(order).nextStartedActivityForResult
        assertEquals(WithdrawWebViewActivity::class.java.name, started.intent.component?.className)
        // The URL itself is the assertion message, so a failure shows what was sent. The slashes
        // of the invoice INV/20261210/5001 appear percent-encoded as %2F in the query.
        assertTrue(started.intent.getStringExtra("ExtraUrl"), "disburse_type=SINGLE&order_id=5001&invoice=INV%2F20261210%2F5001" in started.intent.getStringExtra("ExtraUrl")!!)
        val page = Phone.open(started.intent)
        Phone.await(page, "Form penarikan")
        val web = checkNotNull(webView(page.window.decorView)) { "no web page on screen" }
        // The page answers through the bridge it was given, with the amount it will pay out.
        (shadowOf(web).getJavascriptInterface("ReactNativeWebView") as JsPaymentMessageBridge).postMessage("""{"disbursed_amount_fmt":"Rp18.000"}""")
        Phone.settle()
        assertTrue(page.isFinishing)
        // Robolectric does not pass results between activities on its own. This call gives the
        // finished withdraw page's result code and intent to the order page, the way the system
        // would.
        shadowOf(order).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // Rp18.000 is the disbursed_amount_fmt that the web page posted through the bridge above.
        val texts = Phone.await(order, "Dana sebesar Rp18.000 akan dikembalikan dalam 1x24 jam.")
        assertTrue(texts.toString(), "Dana sebesar Rp18.000 akan dikembalikan dalam 1x24 jam." in texts)
    }

    @Test
    fun withdrawWithTheRefundBalanceSpentIsRefusedOnTheOrder() {
        // The other order spent the whole refund balance (Rp32.000), so the refund points answer zero.
        standIn.backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }.addProperty("point_used", 32000)
        // Order 5002 is changed first and the refund is seeded afterwards, and both happen before
        // the order page loads.
        val order = orderWithDisbursedRefund()
        Phone.click(order, "Withdraw refund")
        val texts = Phone.await(order, "Refund request failed")
        assertTrue(texts.toString(), "Refund request failed" in texts)
        // generateSequence keeps reading nextStartedActivity until it returns null, so the check
        // covers every activity started, not just the last one.
        val started = generateSequence { shadowOf(order).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), WithdrawWebViewActivity::class.java.name !in started)
    }
}
