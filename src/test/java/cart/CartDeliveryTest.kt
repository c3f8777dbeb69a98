package cart

import android.app.Activity
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviewing the cart in the Cart tab: its delivery options and slots, and its gifts with purchase. */
@RunWith(RobolectricTestRunner::class)
class CartDeliveryTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    /** Rina, signed in with [milk] x Fresh Milk (Rp21.500) in her cart, opens the app on her home, then the Cart tab. */
    private fun cartTab(milk: Int): Activity {
        val screen = cartTab(standIn, 101 to milk, located = true)
        HomeStart.tab(screen, "/home") // the home loads the address she delivers to
        Phone.await(screen, "Jl. Kemang Raya 12")
        HomeStart.tab(screen, "/cart")
        return screen
    }

    @Test
    fun scheduledSlotChosenInTheCartIsTheOrdersDelivery() {
        val screen = cartTab(milk = 2)
        Phone.await(screen, "Instant")
        Phone.click(screen, "Pilih Jadwal")
        Phone.click(screen, "17:00-19:00")
        Phone.await(screen, "Scheduled evening")
        assertEquals("calls ${backend.requests}", "Scheduled evening", rina.getAsJsonObject("delivery")?.get("timing_name")?.asString)
        // 2 x 21.500, the evening slot's Rp4.000 and the Rp2.000 platform fee.
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).containsAll(listOf("Rp4.000", "Rp49.000")))
    }

    @Test
    fun deliveryIsFreeFromTheShopsMinimum() {
        val screen = cartTab(milk = 14) // Rp301.000, over the Rp300.000 free-delivery minimum
        val texts = Phone.await(screen, "Rp303.000") // the milk and the Rp2.000 platform fee, no delivery fee
        assertEquals(texts.toString(), 2, texts.count { it == "Gratis" })
    }

    @Test
    fun giftWithPurchaseIsShownOnceTheCartReachesItsMinimum() {
        val screen = cartTab(milk = 3)
        // Rp64.500 earns the bananas (minimum Rp50.000), not yet the eggs (minimum Rp150.000).
        Phone.scrollTo(screen, "Bananas 1 kg")
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).containsAll(listOf("Bananas 1 kg", "Free", "Free gift")))
        Phone.scrollTo(screen, "Free-range Eggs 10 pcs")
        assertTrue(Phone.texts(screen).toString(), "With Rp150.000 of shopping" in Phone.texts(screen))
    }
}
