package wallet

import android.app.Activity
import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.AccountActivationActivity
import com.fendavel.shop.feature.payment.view.activity.LinkGoPayActivity
import com.fendavel.shop.feature.payment.view.activity.LinkOvoActivity
import com.fendavel.shop.feature.payment.view.activity.LinkShopeePayActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import payment.openPaymentMethods
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rina, signed in, links her e-wallets: the number goes to the wallet, whose account then waits
 * for the wallet's own authorisation page.
 */
@RunWith(RobolectricTestRunner::class)
class EWalletLinkTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    private fun open(cls: Class<out Activity>, row: String) = openFromPaymentMethods(standIn, cls, row)

    /** Connect on [page] asks [channel] to link [phone], which waits for the wallet. */
    private fun connects(page: Activity, channel: String, phone: String) {
        Phone.await(page, "Connect")
        Phone.click(page, "Connect")
        repeat(30) { if (rina.getAsJsonObject("ewallets")?.has(channel) != true) Phone.settle(10) }
        val account = rina.getAsJsonObject("ewallets")?.getAsJsonObject(channel)
        assertEquals("calls ${backend.requests}", "$phone PENDING", "${account?.get("phone")?.asString} ${account?.get("status")?.asString}")
        // The wallet's authorisation page opens in the app's activation web page.
        Phone.settle()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(AccountActivationActivity::class.java.name, next?.component?.className)
        assertEquals("${backend.baseUrl}ewallet/authorize/$channel/1", next?.getStringExtra("ExtraUrl"))
    }

    @Test
    fun goPayLinksTheTypedNumber() {
        val page = open(LinkGoPayActivity::class.java, "GoPay")
        Phone.await(page, "Phone number")
        Phone.type(page, "081233334444")
        connects(page, "GOPAY", "+6281233334444")
    }

    @Test
    fun ovoLinksTheAccountsNumber() {
        connects(open(LinkOvoActivity::class.java, "OVO"), "ID_OVO", "+6281200000001")
    }

    @Test
    fun shopeePayLinksTheAccountsNumber() {
        connects(open(LinkShopeePayActivity::class.java, "ShopeePay"), "ID_SHOPEEPAY", "+6281200000001")
    }
}

/** The payment methods page (Account tab, "Payment"), then [row]: the page it opens, which must be [cls]. */
internal fun openFromPaymentMethods(standIn: StandIn, cls: Class<out Activity>, row: String): Activity {
    val settings = openPaymentMethods(standIn)
    Phone.click(settings, row)
    val page = Phone.open(checkNotNull(shadowOf(settings).nextStartedActivity) { "$row opened nothing" })
    check(cls.isInstance(page)) { "$row opened ${page::class.java.name}" }
    return page
}
