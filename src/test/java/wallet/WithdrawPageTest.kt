package wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.payment.ui.JsPaymentMessageBridge
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.model.HeaderInjectModel
import com.fendavel.shop.feature.payment.view.activity.WithdrawWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rina, signed in, fills in the withdraw form of her refund balance on the shop's web page. */
@RunWith(RobolectricTestRunner::class)
class WithdrawPageTest {
    @get:Rule
    val standIn = StandIn()

    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theFormOpensAndItsAnswerClosesThePage() {
        standIn.signIn()
        val url = standIn.backend.baseUrl + "form-penarikan?webview=true&disburse_type=refund&order_id=5001"
        val page: Activity = Phone.open(Intent(RuntimeEnvironment.getApplication(), WithdrawWebViewActivity::class.java)
            .putExtra("ExtraTitle", "Withdraw refund")
            .putExtra("ExtraUrl", url)
            .putExtra("ExtraHeader", HeaderInjectModel("Bearer token", "1.9.4", "android-1.0", "android", "device-1", "")))
        val texts = Phone.await(page, "Withdraw refund")
        assertTrue(texts.toString(), "Withdraw refund" in texts)
        val web = checkNotNull(webView(page.window.decorView)) { "no web page on screen" }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The page answers through the bridge it was given, with the amount it will pay out.
        (shadowOf(web).getJavascriptInterface("ReactNativeWebView") as JsPaymentMessageBridge).postMessage("""{"disbursed_amount_fmt":"Rp50.000"}""")
        Phone.settle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Dana sebesar Rp50.000 akan dikembalikan dalam 1x24 jam.", shadowOf(page).resultIntent.getStringExtra("result"))
    }
}
