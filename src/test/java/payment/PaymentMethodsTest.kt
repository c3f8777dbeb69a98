/*
 * Drives the payment methods page through its UI under Robolectric. It checks what the page shows
 * and which activity each entry starts, against the backend's customer record and request log. Two
 * tests get the page from openPaymentMethods, click an entry, and read the started intent from the
 * activity's Robolectric shadow. The third opens the wallet settings deep link twice, adding a
 * wallet entry to the customer record in between, so the same link routes to a different activity.
 */
package payment

import account.openAccountTab
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import com.fendavel.shop.feature.payment.view.activity.LinkOvoActivity
import com.fendavel.shop.feature.payment.view.activity.OvoSettingActivity
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.AccountActivationActivity
import com.fendavel.shop.feature.payment.view.activity.CardListActivity
import com.fendavel.shop.feature.payment.view.paymentsetting.PaymentSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Payment methods: Rina, signed in, opens them from the Account tab's "Payment" entry. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * This is a getter, so the customer record is looked up on every use. The !! fails the test at
     * once if the backend holds no such customer.
     */
    private val rina get() = backend.customer("+6281200000001")!!

    @Test
    fun paymentEntryShowsTheAccountsAndOpensTheSavedCards() {
        val page = openPaymentMethods(standIn)
        // The message carries the on-screen texts and every backend call, so a failed check shows
        // both.
        val msg = "shows ${Phone.texts(page)}; calls ${backend.requests}"
        assertTrue(msg, Phone.texts(page).containsAll(listOf("GoPay", "OVO", "ShopeePay", "Store balance", "Credit or debit card")))
        // The store balance computed from her top-ups.
        assertTrue(msg, Phone.texts(page).any { "Rp100.000" in it })
        Phone.click(page, "Credit or debit card")
        // nextStartedActivity removes the intent it returns. If nothing started, the safe calls
        // give null and the assertEquals fails instead of throwing.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(msg, CardListActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun linkingGoPayOpensTheWalletsActivationPage() {
        val page = openPaymentMethods(standIn)
        Phone.click(page, "GoPay")
        val link = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "GoPay opened nothing" })
        Phone.await(link, "Phone number")
        Phone.type(link, "081233334444")
        Phone.click(link, "Connect")
        // Polls at most 30 rounds, settling only while Connect has started nothing. peek leaves
        // the intent in place for the read on the next line.
        repeat(30) { if (shadowOf(link).peekNextStartedActivity() == null) Phone.settle(10) }
        val activation = Phone.open(checkNotNull(shadowOf(link).nextStartedActivity) { "Connect opened nothing; calls ${backend.requests}" })
        val msg = "calls ${backend.requests}"
        assertEquals(msg, AccountActivationActivity::class.java, activation::class.java)
        // The wallet's own authorisation page for the pending link the backend now holds.
        assertEquals(msg, "PENDING", rina.getAsJsonObject("ewallets").getAsJsonObject("GOPAY")["status"].asString)
        assertEquals(msg, "${backend.baseUrl}ewallet/authorize/GOPAY/1", activation.intent.getStringExtra("ExtraUrl"))
    }

    @Test
    fun ovoSettingsLinkOpensTheLinkFormUntilTheWalletIsLinked() {
        // The customer record has no linked wallet at this point, so the deep link lands on the
        // link form.
        val unlinked = standIn.open("storeapp://payment-ovo-settings", located = false)
        assertEquals("calls ${backend.requests}", LinkOvoActivity::class.java, unlinked::class.java)
        // OVO has authorised her account: the same link now opens its settings.
        rina.add("ewallets", JsonObject().apply { add("ID_OVO", JsonObject().apply { addProperty("phone", "+6281200000001"); addProperty("status", "ACTIVE") }) })
        // This is a second open of the same deep link, as a plain view intent. Routing now sees
        // the ACTIVE wallet entry just added to the record.
        val linked = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment-ovo-settings")))
        assertEquals("calls ${backend.requests}", OvoSettingActivity::class.java, linked::class.java)
    }
}

/** Rina's Account tab, then its "Payment" entry: the payment methods page, once its accounts have loaded. */
internal fun openPaymentMethods(standIn: StandIn): Activity {
    val tab = openAccountTab(standIn)
    // The entry can sit below the visible part of the tab, so it is scrolled into view before the
    // click.
    Phone.scrollTo(tab, "Payment")
    Phone.click(tab, "Payment")
    val page = Phone.open(checkNotNull(shadowOf(tab).nextStartedActivity) { "Payment opened nothing: ${standIn.backend.requests}" })
    // check throws IllegalStateException naming the class actually opened. That failure stops any
    // test that calls this helper.
    check(page is PaymentSettingActivity) { "opened ${page::class.java.name}" }
    // Waiting for the balance row means the accounts have loaded before callers read or click
    // anything.
    Phone.await(page, "Store balance")
    return page
}
