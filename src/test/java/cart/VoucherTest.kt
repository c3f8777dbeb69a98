package cart

import android.app.Activity
import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.cart.view.activity.VoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Vouchers of the cart (VoucherActivity, as the manifest declares it) for a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * A getter, so every assertion looks the customer up afresh after the taps.
     */
    private val rina get() = backend.customer("+6281200000001")!!

    /** Rina signed in, with [milk] x Fresh Milk (Rp21.500 each) in her cart at the stand-in, on the voucher page. */
    private fun voucherPage(milk: Int = 3): Activity {
        // The cart is seeded before the page opens, so the page's first load sees it.
        signedInWithCart(standIn, 101 to milk)
        return Phone.open(Intent(RuntimeEnvironment.getApplication(), VoucherActivity::class.java))
    }

    @Test
    fun signedInCustomerSeesTheShopsVouchers() {
        standIn.signIn()
        // There is no cart here; only the voucher list is checked, matched as a substring of any
        // text.
        val screen = Phone.open(Intent(RuntimeEnvironment.getApplication(), VoucherActivity::class.java))
        val texts = Phone.texts(screen)
        assertTrue("voucher screen shows $texts; calls ${backend.requests}", texts.any { "Rp10.000 off groceries" in it })
    }

    @Test
    fun tappedVoucherIsAppliedToTheCart() {
        val screen = voucherPage()
        Phone.click(screen, "HEMAT10")
        assertEquals("calls ${backend.requests}", "HEMAT10", rina["voucher"]?.asString)
        // An applied voucher closes the page with RESULT_OK for its caller.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun unknownCodeIsRefused() {
        val screen = voucherPage()
        Phone.type(screen, "NOPE")
        // "Applied" is the page's button for a typed code.
        Phone.click(screen, "Applied")
        assertNull(rina["voucher"])
        assertFalse("${Phone.texts(screen)}", screen.isFinishing)
        // The page stays open, and one of its texts carries the 422 status of the refusal.
        assertTrue("${Phone.texts(screen)}", Phone.texts(screen).any { "422" in it })
    }

    @Test
    fun voucherBelowItsMinimumCannotBeApplied() {
        // One milk at Rp21.500 leaves HEMAT10 listed but ineligible, unlike the default three at
        // Rp64.500.
        val screen = voucherPage(milk = 1)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("HEMAT10"))
        runCatching { Phone.click(screen, "HEMAT10") } // an ineligible voucher takes no tap
        assertNull(rina["voucher"])
        assertFalse(screen.isFinishing)
        // No validate request means the refusal happened on the page, before any backend call.
        assertFalse(backend.requests.toString(), backend.requests.any { it.startsWith("POST /api/promo/validate") })
    }

    @Test
    fun voucherChosenFromTheCartLowersItsTotal() {
        val tab = cartTab(standIn, 101 to 3, 102 to 1)
        Phone.await(tab, "Rp108.500")
        Phone.scrollTo(tab, "Lebih hemat pakai promo")
        Phone.click(tab, "Lebih hemat pakai promo")
        // Robolectric records the start-for-result without running it. The test opens that intent
        // itself, taps the voucher, then feeds the page's result code and intent back with
        // receiveResult.
        val asked = checkNotNull(shadowOf(tab).nextStartedActivityForResult) { "no page opened; calls ${backend.requests}" }.intent
        val page = Phone.open(asked)
        Phone.click(page, "HEMAT10")
        shadowOf(tab).receiveResult(asked, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // Back in the cart: the voucher, and the total less its Rp10.000, as the backend calculated it.
        val texts = Phone.await(tab, "Rp98.500")
        assertTrue("$texts; calls ${backend.requests}", texts.contains("HEMAT10"))
        // The order she places takes the voucher's discount, and uses it up.
        val orders = backend.state.getAsJsonArray("orders").size()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        payByVirtualAccount(tab)
        repeat(20) { if (backend.state.getAsJsonArray("orders").size() == orders) Phone.settle() }
        // 10000 matches the drop in the cart total, from Rp108.500 to Rp98.500.
        assertEquals("calls ${backend.requests}", 10000, backend.state.getAsJsonArray("orders").last().asJsonObject["discount"]?.asInt)
        // The voucher is cleared from the customer once the order has used it.
        assertNull(rina["voucher"])
    }
}
