/*
 * Opens the home container's orders tab for a signed-in customer and checks what it lists and what
 * a tap opens. The first test checks the order of three status labels, opens a received order's
 * detail, and then reads HomeStart.started() to see what a tap on an unpaid order launched. The
 * second test removes customer 1's orders from the backend state to reach the empty page. The
 * third opens at Kemang and expects that hub's notice but not another hub's.
 */
package orders

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.network.model.CustomerAddress
import home.HomeStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession

/** The Orders tab of the home container (storeapp://orders), for a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrdersTabTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun ordersTabListsTheCustomersOrdersNewestFirstAndOpensOne() {
        val tab = standIn.open("storeapp://orders", located = false)
        Phone.await(tab, "Pesanan Sudah Diterima")
        val listed = listOf("Menunggu Pembayaran", "Pesanan Sedang Dikirim", "Pesanan Sudah Diterima")
        // Filtering keeps the screen's order of texts. The result equals listed only when each
        // label appears once and in that order, newest order first.
        assertEquals("orders tab shows ${Phone.texts(tab)}", listed, Phone.texts(tab).filter { it in listed })
        val app = RuntimeEnvironment.getApplication()
        Phone.click(tab, "Pesanan Sudah Diterima")
        // The detail may be started from the tab activity or from the application, so both shadows
        // are tried, tab first.
        val detail = Phone.open(shadowOf(tab).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
        val shown = Phone.await(detail, "INV/20261210/5001")
        assertTrue("order page shows $shown", "INV/20261210/5001" in shown)
        // An order still waiting for its payment opens its payment status instead.
        HomeStart.started()
        Phone.click(tab, "Menunggu Pembayaran")
        val opened = HomeStart.started()
        // Only the simple class name after the last dot is compared, so the package does not
        // matter.
        assertEquals("opened $opened", "PaymentStatusActivity", opened.last().component?.className?.substringAfterLast('.'))
        // getIntExtra returns 0 when the extra is missing, which fails against 5003.
        assertEquals(5003, opened.last().getIntExtra("ExtraOrderId", 0))
    }

    @Test
    fun customerWithoutOrdersSeesTheEmptyOrdersPage() {
        // Drops every order whose customer_id is 1 from the backend state before the tab opens.
        backend.state.getAsJsonArray("orders").removeAll { it.asJsonObject["customer_id"].asInt == 1 }
        val tab = standIn.open("storeapp://orders", located = false)
        val shown = Phone.await(tab, "No orders yet")
        // The empty text must be shown, and an order label must be absent.
        assertTrue("orders tab shows $shown", "No orders yet" in shown && "Pesanan Sudah Diterima" !in shown)
    }

    @Test
    fun ordersTabShowsTheNoticeOfTheCustomersHubOnly() {
        val tab = standIn.open("storeapp://orders", located = false, atKemang = true)
        val shown = Phone.await(tab, "Rain in Jakarta")
        // The Kemang notice must be present and the Bekasi notice absent.
        assertTrue("orders tab shows $shown; calls ${backend.requests}",
            "Deliveries from the Kemang hub may take a little longer today." in shown && "Bekasi hub closed" !in shown)
    }
}
