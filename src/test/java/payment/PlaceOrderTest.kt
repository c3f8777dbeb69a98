package payment

import android.app.Activity
import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import cart.cartTab
import cart.payByVirtualAccount
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Rina, signed in with milk and eggs in her cart, checks out from the Cart tab. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private fun cartTab(): Activity = cartTab(standIn, 101 to 3, 102 to 1, located = true).also { Phone.await(it, "Rp106.500") }

    @Test
    fun payByVirtualAccountPlacesTheOrder() {
        val tab = cartTab()
        var cart = listOf<String>()
        payByVirtualAccount(tab) { cart = Phone.texts(tab) }
        var opened: Intent? = null
        repeat(20) { opened = opened ?: HomeStart.started().lastOrNull() ?: run { Phone.settle(); null } }
        // The backend holds the order of her cart, paid by the chosen channel, and the app opens its detail.
        val order = backend.state.getAsJsonArray("orders").last().asJsonObject
        assertEquals("BCA_VA", order["payment_method"].asString)
        assertFalse(order["send_as_gift"].asBoolean) // the shop's send-as-gift row is off: an order for herself
        assertEquals(listOf(101 to 3, 102 to 1), order.getAsJsonArray("items").map { it.asJsonObject["product_id"].asInt to it.asJsonObject["qty"].asInt })
        val detail = Phone.open(checkNotNull(opened) { "no page opened; calls ${backend.requests}" })
        Phone.await(detail, "Invoice")
        Phone.scrollTo(detail, "Fresh Milk 1 L")
        assertTrue(Phone.texts(detail).toString(), Phone.texts(detail).containsAll(listOf(order["invoice"].asString, "BCA_VA - VA")))
        // The order's total is the one the cart showed: items, delivery and the platform fee of the chosen channel.
        assertEquals("Rp112.500", cart[cart.indexOf("BCA Virtual Account") + 1])
        Phone.scrollTo(detail, "Total payment")
        assertEquals("112500", Phone.texts(detail).let { it[it.indexOf("Total payment") + 1] })
    }

    @Test
    fun orderRefusedByTheBackendIsReportedAndNothingIsPlaced() {
        val tab = cartTab()
        val orders = backend.state.getAsJsonArray("orders").size()
        // The eggs sell out while she checks out.
        payByVirtualAccount(tab) { backend.state.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asInt == 102 }.addProperty("stock", 0) }
        repeat(20) { if (ShadowToast.getLatestToast() == null) Phone.settle() }
        assertEquals("Free-range Eggs 10 pcs is not available in that quantity", ShadowToast.getTextOfLatestToast())
        assertEquals(orders, backend.state.getAsJsonArray("orders").size())
    }
}
