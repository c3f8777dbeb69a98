/*
 * Opens order detail screens through the app's order link and through the live tracking activity,
 * then checks the backend state and which screens start. The reorder tests read the backend's cart
 * for the customer after the click. On success it should hold order 5001's quantities; when both
 * products have no stock it should be empty, with one toast. The live tracking test first stores
 * order 5001 as the session's latest order. It then opens the tracking page on a URL under the
 * backend's base URL and follows "Order details" to that order's invoice.
 */
package orders

import android.content.Intent
import backend.cart
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import account.webView
import com.fendavel.shop.core.network.model.LatestOrderDataModel
import com.fendavel.shop.feature.order.presentation.livetracking.LiveTrackingOrderActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** Order detail, opened by the app's own order link (storeapp://payment-status/{id}) for a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderDetailTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun reorderPutsTheOrdersProductsBackInTheCart() {
        val screen = standIn.open("storeapp://payment-status/5001", located = false)
        val texts = Phone.await(screen, "Fresh Milk 1 L")
        // The invoice number and a product name must both be shown, so a page showing only its
        // header or only its items fails.
        assertTrue("order detail shows $texts", "INV/20261210/5001" in texts && "Fresh Milk 1 L" in texts)
        Phone.click(screen, "Reorder")
        val rina = backend.customer("+6281200000001")!!
        // This is a map of product id to quantity, read right after the click with no polling.
        // Order 5001 should give 101 to 2 and 102 to 1.
        val cart = backend.cart(rina).map { it.asJsonObject }.associate { it["product_id"].asInt to it["qty"].asInt }
        assertEquals("cart after reorder; calls ${backend.requests}", mapOf(101 to 2, 102 to 1), cart)
    }

    @Test
    fun reorderOfProductsOutOfStockLeavesTheCartEmptyAndStaysOnTheOrder() {
        // Both of the order's products are set to stock 0, so no item of the order can be added
        // back.
        backend.product(101).addProperty("stock", 0)
        backend.product(102).addProperty("stock", 0)
        val screen = standIn.open("storeapp://payment-status/5001", located = false)
        Phone.await(screen, "Reorder")
        Phone.click(screen, "Reorder")
        // The failed call is reported in a toast and the cart is not opened.
        assertTrue(ShadowToast.shownToastCount() == 1 && org.robolectric.Shadows.shadowOf(screen).nextStartedActivity == null)
        assertEquals(0, backend.cart(backend.customer("+6281200000001")!!).size())
    }

    @Test
    fun liveTrackingShowsTheCourierPageAndOpensTheLatestOrder() {
        standIn.signIn()
        // runBlocking waits for the suspend save to finish, so order 5001 is stored as the latest
        // order before the tracking page is opened.
        runBlocking { GlobalContext.get().get<UserSession>().saveLatestOrderNonVA(LatestOrderDataModel(null, null, null, 5001, null, 5001, false)) }
        val url = backend.baseUrl + "tracking/5001"
        val page = Phone.open(Intent(RuntimeEnvironment.getApplication(), LiveTrackingOrderActivity::class.java)
            .putExtra("webview_url", url).putExtra("phone_number", "6281100000000"))
        // The web view must have loaded exactly the URL passed in the "webview_url" extra.
        assertEquals(url, shadowOf(webView(page.window.decorView)).lastLoadedUrl)
        Phone.click(page, "Order details")
        val detail = Phone.open(shadowOf(page).nextStartedActivity)
        // The texts returned by await become the failure message.
        assertTrue(Phone.await(detail, "INV/20261210/5001").toString(), "INV/20261210/5001" in Phone.texts(detail))
    }
}
