package home

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's ongoing-order widgets: Rina's orders under way (seed orders 5002, 5003) in the header, one closed, the other opened. */
@RunWith(RobolectricTestRunner::class)
class OrderWidgetTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun homeShowsTheOrdersUnderWayClosesOneAndOpensTheOther() {
        val screen = HomeStart.home()
        Phone.await(screen, "Delivered in 30 minutes")
        // Her order waiting for payment (5003) she closes: the backend keeps it closed and the header drops it.
        HomeStart.swipeTo(screen, "INV/20261215/5003")
        HomeStart.close(screen, "INV/20261215/5003")
        assertTrue(standIn.backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5003 }.has("widget_dismissed"))
        HomeStart.swipeTo(screen, "INV/20261214/5002")
        assertTrue("home shows ${Phone.texts(screen)}", Phone.texts(screen).none { "INV/20261215/5003" in it })
        HomeStart.started()
        Phone.click(screen, "INV/20261214/5002")
        val detail = Phone.open(HomeStart.started().last())
        // The page of order 5002: its driver (seed) is on the way.
        val shown = Phone.await(detail, "Agus Wibowo")
        assertTrue("order page shows $shown", detail.intent.getIntExtra("orderId", 0) == 5002 && "Agus Wibowo" in shown)
    }
}
