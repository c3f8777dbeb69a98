package payment

import account.webView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.payment.ui2.MidtransMessageBridge
import backend.cards
import backend.passThreeDSecure
import cart.cartTab
import cart.payByVirtualAccount
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.feature.payment.view.activity.CardConfirmationActivity
import com.fendavel.shop.feature.payment.view.activity.PaymentWebActivity
import home.HomeStart
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** Rina pays an order by card: the order's payment status page (storeapp://payment/{orderId}) opens the card gateway's 3-D Secure page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CardPaymentTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /**
     * On the payment status page [status], "Continue the payment" opens the gateway's card page; it loads as the web view
     * loads it and posts its answer to its window, which the page's listener hands to the app's bridge. Returns the
     * page's intent and the page, its answer handled.
     */
    private fun cardPage(status: Activity): Pair<Intent, Activity> {
        Phone.click(status, "Continue the payment")
        val started = checkNotNull(shadowOf(status).nextStartedActivityForResult) { "nothing opened; calls ${backend.requests}" }
        val page = Phone.open(started.intent)
        assertEquals(PaymentWebActivity::class.java, page::class.java)
        val web = checkNotNull(webView(page.window.decorView)) { "no web page on ${Phone.texts(page)}" }
        val html = OkHttpClient().newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().body!!.string()
        (shadowOf(web).getJavascriptInterface("WebViewBridge") as MidtransMessageBridge)
            .onMessage(html.substringAfter("postMessage(").substringBeforeLast(", \"*\")"))
        repeat(20) { if (!page.isFinishing) Phone.settle(10) }
        return started.intent to page
    }

    @Test
    fun payingTheCartByCardWithThreeDSecurePaysTheOrder() {
        val tab = cartTab(standIn, 101 to 3, 102 to 1, located = true)
        Phone.await(tab, "Rp106.500")
        payByVirtualAccount(tab, "Credit or debit card")
        // The backend holds her order, to be paid by card, and the app opens its page.
        var placed: Intent? = null
        repeat(20) { placed = placed ?: HomeStart.started().lastOrNull() ?: run { Phone.settle(); null } }
        val order = backend.state.getAsJsonArray("orders").last().asJsonObject
        assertEquals("calls ${backend.requests}", "CC", order["payment_method"].asString)
        assertEquals(order["id"].asInt, checkNotNull(placed) { "no page opened; calls ${backend.requests}" }.getIntExtra("orderId", 0))
        // The payment portal's link of the unpaid order opens its payment status page.
        val status = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment/${order["id"].asInt}")))
        Phone.await(status, "Continue the payment")
        // She passes her bank's check on the card page: the gateway charges her saved card and the order is paid.
        backend.passThreeDSecure(order["id"].asInt)
        val (started, page) = cardPage(status)
        assertEquals("Payment Verified", order["status"].asString)
        shadowOf(status).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        var next: Intent? = null
        repeat(20) { next = next ?: shadowOf(status).nextStartedActivity ?: run { Phone.settle(); null } }
        // Paid, the status page goes on to the order's page.
        assertEquals(order["id"].asInt, checkNotNull(next) { "no page after the payment; calls ${backend.requests}" }.getIntExtra("orderId", 0))
        val texts = Phone.await(Phone.open(next!!), order["invoice"].asString)
        assertTrue(texts.toString(), order["invoice"].asString in texts)
    }

    @Test
    fun aCardTheBankDeclinesCancelsTheOrderAndSaysWhy() {
        // Order 5003, placed just now, is to be paid by card; she does not pass her bank's check.
        val order = backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5003 }
        order.addProperty("payment_method", "CC"); order.addProperty("created_at", System.currentTimeMillis())
        val status = standIn.open("storeapp://payment/5003", located = false)
        Phone.await(status, "Continue the payment")
        val (started, page) = cardPage(status)
        assertEquals("calls ${backend.requests}", "Cancelled", order["status"].asString)
        shadowOf(status).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(status.isFinishing)
        assertEquals("The bank declined the card payment of INV/20261215/5003", shadowOf(status).resultIntent.getStringExtra("ExtraErrorMessage"))
    }

    /** Her saved card 1 for paying Rp106.500: its card form (the cart opens it for a card payment), loaded. */
    private fun savedCardForm(): Activity {
        standIn.signIn()
        val form = Phone.open(Intent(RuntimeEnvironment.getApplication(), CardConfirmationActivity::class.java).putExtra("ExtraAmount", 106500.0)
            .putExtra("ExtraPaymentChannel", PaymentChannelDataModel(paymentChannelId = 41, paymentChannelCode = "CC_1")))
        Phone.await(form, "Expiry Date")
        return form
    }

    @Test
    fun herSavedCardsFormWaitsForHerUncovered() {
        // The card pays through 3-D Secure; the form waits for her CVV, with no loading spinner over it.
        val form = savedCardForm()
        assertEquals("shows ${Phone.texts(form)}; calls ${backend.requests}", 0, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun anExpiredDateOnTheSavedCardsFormKeepsPayOff() {
        // Her saved card's date has passed, so the card form opens its expiry to her; she types another date that has passed too.
        backend.cards(backend.customer("+6281200000001")!!)[0].asJsonObject.addProperty("validity_period", "01/21")
        val form = savedCardForm()
        fun labelled(label: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        listOf("Expiry Date" to "0623", "CVV" to "123").forEach { (label, value) ->
            val field = Phone.nodes(form).first { SemanticsActions.SetText in it.config && Phone.allNodes(it).any(labelled(label)) }
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            Phone.settle()
        }
        val texts = Phone.texts(form)
        assertTrue("shows $texts", "Expiry (MM/YY) is not valid" in texts)
        val pay = Phone.nodes(form).first(labelled("Pay"))
        assertTrue("shows $texts", generateSequence(pay) { it.parent }.any { SemanticsProperties.Disabled in it.config })
    }
}
