package wallet

import android.app.Activity
import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.GoPaySettingActivity
import com.fendavel.shop.feature.payment.view.activity.OvoSettingActivity
import com.fendavel.shop.feature.payment.view.activity.ShopeePaySettingActivity
import com.google.gson.JsonObject
import home.HomeStart
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rina, signed in, sees the e-wallet accounts she linked and unlinks them from their setting pages. */
@RunWith(RobolectricTestRunner::class)
class EWalletSettingTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    /** The wallet has authorised Rina's [channel] account under [phone]. */
    private fun linked(channel: String, phone: String) {
        val accounts = rina.getAsJsonObject("ewallets") ?: JsonObject().also { rina.add("ewallets", it) }
        accounts.add(channel, JsonObject().apply { addProperty("phone", phone); addProperty("status", "ACTIVE") })
    }

    private fun open(cls: Class<out Activity>, row: String) = openFromPaymentMethods(standIn, cls, row)

    /** Waits until a dialog on screen shows [text]. */
    private fun awaitDialog(text: String): List<String> {
        repeat(30) { if (text in HomeStart.dialogTexts()) return HomeStart.dialogTexts(); Phone.settle(10) }
        return HomeStart.dialogTexts()
    }

    /** Unlink, confirmed in the dialog; the page closes once the backend has cleared the account. */
    private fun unlink(page: Activity, wallet: String) {
        Phone.click(page, "Unlink account")
        assertTrue(awaitDialog("Unlink $wallet?").toString(), "Unlink $wallet?" in HomeStart.dialogTexts())
        HomeStart.dialogClick("Unlink")
        repeat(30) { if (!page.isFinishing) Phone.settle(10) }
        assertTrue("calls ${backend.requests}", page.isFinishing)
    }

    /** Rina's [channel] account under [phone] shows on its setting page and unlinks from there. */
    private fun showsAndUnlinks(channel: String, phone: String, cls: Class<out Activity>, wallet: String): Activity {
        linked(channel, phone)
        val page = open(cls, wallet)
        Phone.await(page, phone)
        unlink(page, wallet)
        assertFalse(rina.getAsJsonObject("ewallets").has(channel))
        return page
    }

    @Test
    fun goPayShowsTheLinkedNumberAndUnlinks() {
        val page = showsAndUnlinks("GOPAY", "+6281200000001", GoPaySettingActivity::class.java, "GoPay")
        assertTrue(shadowOf(page).resultIntent.getStringExtra("ExtraResultMessage") == "GoPay has been unlinked")
    }

    @Test
    fun ovoShowsTheLinkedNumberAndUnlinks() {
        showsAndUnlinks("ID_OVO", "+6281299990000", OvoSettingActivity::class.java, "OVO")
    }

    @Test
    fun shopeePayShowsTheLinkedNumberAndUnlinks() {
        showsAndUnlinks("ID_SHOPEEPAY", "+6281277770000", ShopeePaySettingActivity::class.java, "ShopeePay")
    }

    /** An account the wallet never authorised: the page says so and nothing is unlinked. */
    @Test
    fun anUnlinkedAccountShowsTheBackendsMessage() {
        // The payment methods page opens the link page for an unlinked account; the setting page as the manifest declares it.
        standIn.signIn()
        val page = Phone.open(Intent(RuntimeEnvironment.getApplication(), OvoSettingActivity::class.java))
        val texts = Phone.await(page, "ID_OVO account is not linked")
        assertTrue("$texts; calls ${backend.requests}", "ID_OVO account is not linked" in texts)
    }
}
