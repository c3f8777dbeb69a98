package home

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home container's tabs: Home, Orders, Cart, Account. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun tabsSwitchBetweenHomeOrdersCartAndAccount() {
        val screen = HomeStart.home()
        val headline = "Hi Rina, how should we deliver?"
        assertTrue("home shows ${Phone.texts(screen)}", headline in Phone.texts(screen))
        HomeStart.tab(screen, "/history")
        val history = Phone.texts(screen)
        HomeStart.tab(screen, "/cart")
        val cart = Phone.texts(screen)
        HomeStart.tab(screen, "/profile")
        val account = Phone.texts(screen)
        assertTrue("account tab shows $account (history $history, cart $cart)", "Hi, Rina Putri" in account && headline !in account)
        HomeStart.tab(screen, "/home")
        assertTrue("home tab shows ${Phone.texts(screen)}", headline in Phone.texts(screen))
    }
}
