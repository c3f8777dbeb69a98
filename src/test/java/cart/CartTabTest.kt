package cart

import android.app.Activity
import app.cart.delivery.GetGoPayStatusUseCase
import app.payment.GoPayApi
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.data.payment.model.GoPayStatusBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionItemDataModel
import com.fendavel.shop.data.payment.network.model.param.GoPayLinkingParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Cart tab of the home container (storeapp://cart) for Rina, signed in, with milk and eggs in her cart at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartTabTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * A getter, so each access looks the customer up again and assertions see her cart as it
     * stands after the taps.
     */
    private val rina get() = backend.customer("+6281200000001")!!
    /**
     * Three Fresh Milk (product 101) and one pack of eggs (102), with location permission left
     * ungranted.
     */
    private fun cartTab(): Activity = cartTab(standIn, 101 to 3, 102 to 1)

    @Test
    fun cartTabShowsTheBackendsCartAndItsTotals() {
        val screen = cartTab()
        // The total is awaited first. 3 x 21.500 + 32.000 = 96.500, plus 10.000 delivery and a
        // 2.000 platform fee, gives 108.500, so once it shows, the backend's pricing has reached
        // the screen.
        val lines = Phone.await(screen, "Rp108.500")
        assertTrue("$lines; calls ${backend.requests}", lines.containsAll(listOf("Fresh Milk 1 L", "Free-range Eggs 10 pcs", "3", "Rp21.500", "Rp32.000")))
        Phone.scrollTo(screen, "Platform fee")
        val texts = Phone.texts(screen)
        // 3 x 21.500 + 32.000, the instant delivery fee, the platform (packaging) fee and the total to pay that the backend calculated.
        assertTrue(texts.toString(), texts.containsAll(listOf("Rp96.500", "Rp10.000", "Platform fee", "Rp2.000", "Rp108.500")))
    }

    @Test
    fun shippingInfoOpensTheOnTimeGuarantee() {
        val screen = cartTab()
        Phone.await(screen, "Rp108.500")
        Phone.scrollTo(screen, "Shipping")
        // The info icon beside "Shipping" (an image, no text) shows while the backend's disclaimer is enabled.
        tapRightOf(screen, "Shipping")
        val texts = Phone.await(screen, "On-time guarantee")
        assertTrue("$texts; calls ${backend.requests}", texts.contains("Arrives more than 30 minutes after the promised time? You get a Rp10.000 voucher."))
    }

    @Test
    fun platformFeeInfoShowsPackagingAndTheChosenMethodsFee() {
        // With location granted, the awaited total is Rp106.500 rather than Rp108.500. The fee
        // sheet is opened only after a payment method is chosen, so its payment fee line is there.
        val screen = cartTab(standIn, 101 to 3, 102 to 1, located = true)
        Phone.await(screen, "Rp106.500")
        chooseVirtualAccount(screen)
        Phone.scrollTo(screen, "Platform fee")
        tapRightOf(screen, "Platform fee")
        val texts = Phone.await(screen, "Total platform fee")
        // The shop's packaging fee and BCA Virtual Account's payment fee, as the backend priced them.
        assertTrue("$texts; calls ${backend.requests}", texts.containsAll(listOf("Package fee", "Rp2.000", "Payment fee", "Rp4.000", "Rp6.000")))
    }

    @Test
    fun quantityStopsAtTheStock() {
        val screen = cartTab(standIn, 102 to 12)
        // Index 0 is the first cart line, here the only one.
        tapTag(screen, "btnPlusItemCart", 0)
        // After the plus tap the stored cart still holds 12 and no 13 appears on screen, so 12 is
        // the most the button allows for this line.
        assertEquals(12, rina.getAsJsonArray("cart").first().asJsonObject["qty"].asInt)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("12") && !Phone.texts(screen).contains("13"))
    }

    @Test
    fun quantityChangedAndLineRemovedInTheCartTab() {
        val screen = cartTab()
        // Index 0 is the milk line, and its quantity goes from 3 to 4.
        tapTag(screen, "btnPlusItemCart", 0)
        assertEquals(4, rina.getAsJsonArray("cart").first().asJsonObject["qty"].asInt)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("Rp130.000")) // 4 x 21.500 + 32.000 + delivery + platform fee
        // Index 1 is the eggs line. Once it is removed the cart holds only product 101, and the
        // total drops to 4 x 21.500 + 10.000 + 2.000 = Rp98.000.
        tapTag(screen, "btnTrashItemCart", 1)
        assertEquals(listOf(101), rina.getAsJsonArray("cart").map { it.asJsonObject["product_id"].asInt })
        assertFalse(Phone.texts(screen).toString(), Phone.texts(screen).contains("Rp32.000")) // the eggs line (the eggs stay listed as a gift)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("Rp98.000"))
    }

    @Test
    fun noteForTheDriverGoesWithTheOrder() {
        val screen = cartTab()
        // Counted before paying, so the polling loop below can tell when the new order lands.
        val orders = backend.state.getAsJsonArray("orders").size()
        // Location is granted here, after the tab has opened and before paying.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        Phone.await(screen, "Rp108.500")
        Phone.scrollTo(screen, "Add note")
        Phone.click(screen, "Add note")
        Phone.type(screen, "Leave it with the guard")
        payByVirtualAccount(screen)
        // Settles up to 20 times while the order count is unchanged. The loop never fails by
        // itself; the assertion after it does if no order arrived.
        repeat(20) { if (backend.state.getAsJsonArray("orders").size() == orders) Phone.settle() }
        assertEquals("calls ${backend.requests}", "Leave it with the guard", backend.state.getAsJsonArray("orders").last().asJsonObject["note"].asString)
    }

    @Test
    fun goPayBalanceAndPayLaterOfTheLinkedWalletReachTheCart() {
        // Two options: the wallet with 50000, and an active pay-later with 200000.
        val wallet = GoPayStatusBalanceDataModel(accountStatus = "ENABLED", paymentOptions = listOf(
            PaymentOptionItemDataModel(name = "GOPAY_WALLET", balance = 50000, active = true, paymentChannelCode = "GOPAY"),
            PaymentOptionItemDataModel(name = "PAY_LATER", balance = 200000, active = true, paymentChannelCode = "GOPAY_LATER")))
        val goPay = object : GoPayApi {
            override suspend fun getGoPayStatus() = Result.success(wallet)
            override suspend fun linkGoPay(param: GoPayLinkingParam) = TODO()
            override suspend fun unlinkGoPay() = TODO()
        }
        // runBlocking runs the suspend use case on the test thread, and getOrThrow fails the test
        // on a failed Result.
        val status = runBlocking { GetGoPayStatusUseCase(goPay)() }.getOrThrow()
        // Expected: the wallet option's 50000 as the balance, and pay-later reported as active.
        assertEquals(50000, status.balance)
        assertEquals(true, status.isPayLaterActive)
    }
}
