package wallet

import android.app.Activity
import android.content.Intent
import app.payment.model.PaymentType2
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import com.fendavel.shop.feature.payment.view.activity.PaymentResultActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rina, signed in, sees how her e-wallet payment of order 5002 went, and goes on to the order. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /**
     * Signs in before opening, so the screen's calls go out as the signed-in customer.
     */
    private fun result(paymentResult: Int, wallet: PaymentType2): Activity {
        standIn.signIn()
        return Phone.open(Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity::class.java)
            .putExtra("ExtraOrderId", 5002)
            .putExtra("ExtraPaymentResultInfo", PaymentResultContentModel(paymentResult, wallet)))
    }

    @Test
    fun aPaidOrderShowsItsResultAndOpensTheOrder() {
        // The app's own link once OVO has taken the payment.
        val page = standIn.open("storeapp://payment-ovo-status/5002", located = false)
        // The order's invoice number is awaited because it only appears once the backend's order
        // data has arrived.
        val texts = Phone.await(page, "INV/20261214/5002")
        assertTrue("$texts; calls ${backend.requests}", "Payment success" in texts && "OVO" in texts)
        // The count is taken before the tap, so orderCalls() > before proves the detail screen
        // made its own fetch.
        fun orderCalls() = backend.requests.count { it == "GET /api/order/5002" }
        val before = orderCalls()
        Phone.click(page, "Show order status")
        // The intent may sit in the application's queue or in the activity's, depending on which
        // context started it, so either one is taken.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(page).nextStartedActivity
        assertTrue(page.isFinishing)
        val order = Phone.launch(next)
        Phone.await(order, "Order status")
        assertTrue("${order.javaClass.simpleName}; calls ${backend.requests}",
            order.javaClass.simpleName == "OrderDetailActivity" && orderCalls() > before)
    }

    @Test
    fun aFailedPaymentSaysSo() {
        // The result value 2 with the GoPay type must be drawn as the failure text, naming the
        // wallet and the invoice.
        val page = result(2, PaymentType2.GOPAY)
        val texts = Phone.await(page, "Payment failed")
        assertTrue("$texts; calls ${backend.requests}", "Payment failed" in texts && "GoPay" in texts && "INV/20261214/5002" in texts)
    }
}
