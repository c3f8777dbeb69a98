package payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Rina, signed in with milk and eggs in her cart, checks out from the Cart tab. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!
    private fun line(id: Int, product: Int, qty: Int) = JsonObject().apply { addProperty("id", id); addProperty("product_id", product); addProperty("qty", qty) }

    private fun cartTab(): Activity {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        rina.add("cart", JsonArray().apply { add(line(1, 101, 3)); add(line(2, 102, 1)) })
        val tab = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://cart")))
        Phone.await(tab, "Rp106.500")
        return tab
    }

    /** Waits until a dialog on screen shows [text]. */
    private fun awaitDialog(text: String): List<String> {
        repeat(30) { if (text in HomeStart.dialogTexts()) return HomeStart.dialogTexts(); Phone.settle(10) }
        return HomeStart.dialogTexts()
    }

    /** Pay picks the payment method first, then places the order once she confirms where it goes. */
    private fun payByVirtualAccount(tab: Activity, beforePay: () -> Unit = {}) {
        Phone.click(tab, "Choose payment option")
        assertTrue("${awaitDialog("BCA Virtual Account")}; calls ${backend.requests}", "BCA Virtual Account" in HomeStart.dialogTexts())
        HomeStart.dialogClick("BCA Virtual Account")
        Phone.await(tab, "BCA Virtual Account")
        beforePay()
        Phone.click(tab, "Pay")
        assertTrue(awaitDialog("Confirm address").toString(), "Confirm address" in HomeStart.dialogTexts())
        HomeStart.dialogClick("Confirm address")
    }

    @Test
    fun payByVirtualAccountPlacesTheOrder() {
        val tab = cartTab()
        payByVirtualAccount(tab)
        var opened: Intent? = null
        repeat(20) { opened = opened ?: HomeStart.started().lastOrNull() ?: run { Phone.settle(); null } }
        // The backend holds the order of her cart, paid by the chosen channel, and the app opens its detail.
        val order = backend.state.getAsJsonArray("orders").last().asJsonObject
        assertEquals("BCA_VA", order["payment_method"].asString)
        assertEquals(listOf(101 to 3, 102 to 1), order.getAsJsonArray("items").map { it.asJsonObject["product_id"].asInt to it.asJsonObject["qty"].asInt })
        val detail = Phone.open(checkNotNull(opened) { "no page opened; calls ${backend.requests}" })
        Phone.await(detail, "Invoice")
        Phone.scrollTo(detail, "Fresh Milk 1 L")
        assertTrue(Phone.texts(detail).toString(), Phone.texts(detail).containsAll(listOf(order["invoice"].asString, "BCA_VA - VA")))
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
