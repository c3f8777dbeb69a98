package payment

import account.openAccountTab
import android.app.Activity
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.CardListActivity
import com.fendavel.shop.feature.payment.view.paymentsetting.PaymentSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Payment methods (issue 9): Rina, signed in, opens them from the Account tab's "Payment" entry. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    @Test
    fun paymentEntryShowsTheAccountsAndOpensTheSavedCards() {
        val page = openPaymentMethods(standIn)
        val msg = "shows ${Phone.texts(page)}; calls ${backend.requests}"
        assertTrue(msg, Phone.texts(page).containsAll(listOf("GoPay", "OVO", "ShopeePay", "Store balance", "Credit or debit card")))
        // The store balance computed from her top-ups.
        assertTrue(msg, Phone.texts(page).any { "Rp100.000" in it })
        Phone.click(page, "Credit or debit card")
        val next = shadowOf(page).nextStartedActivity
        assertEquals(msg, CardListActivity::class.java.name, next?.component?.className)
    }
}

/** Rina's Account tab, then its "Payment" entry: the payment methods page, once its accounts have loaded. */
internal fun openPaymentMethods(standIn: StandIn): Activity {
    val tab = openAccountTab(standIn)
    Phone.scrollTo(tab, "Payment")
    Phone.click(tab, "Payment")
    val page = Phone.open(checkNotNull(shadowOf(tab).nextStartedActivity) { "Payment opened nothing: ${standIn.backend.requests}" })
    check(page is PaymentSettingActivity) { "opened ${page::class.java.name}" }
    Phone.await(page, "Store balance")
    return page
}
