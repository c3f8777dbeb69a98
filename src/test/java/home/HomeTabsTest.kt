/*
 * Switches through the container's bottom tabs (/history, /cart, /profile, then back to /home),
 * found by the route in their content description, comparing the texts each shows. It also checks
 * that a reopened home comes up on the delivery tab chosen last (Super). The data store is cleared
 * before each test, so neither test starts from a session an earlier one saved.
 */
package home

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import session.UserSession

/** The home container's tabs: Home, Orders, Cart, Account; the home's delivery tabs: Instant, Super. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule
    val standIn = StandIn()

    @Before
    fun setUp() {
        // The app's data store outlives a test in this JVM; a phone starts each test freshly installed.
        runBlocking { GlobalContext.get().get<UserSession>().clearSession() }
    }

    @Test
    fun tabsSwitchBetweenHomeOrdersCartAndAccount() {
        val screen = HomeStart.home()
        val headline = "Hi Rina, how should we deliver?"
        assertTrue("home shows ${Phone.texts(screen)}", headline in Phone.texts(screen))
        HomeStart.tab(screen, "/history")
        // The history and cart snapshots only feed the failure message.
        val history = Phone.texts(screen)
        HomeStart.tab(screen, "/cart")
        val cart = Phone.texts(screen)
        HomeStart.tab(screen, "/profile")
        val account = Phone.texts(screen)
        assertTrue("account tab shows $account (history $history, cart $cart)", "Hi, Rina Putri" in account && headline !in account)
        HomeStart.tab(screen, "/home")
        assertTrue("home tab shows ${Phone.texts(screen)}", headline in Phone.texts(screen))
    }

    @Test
    fun theHomeReopensOnTheDeliveryTabLastChosen() {
        HomeStart.chooseInstantHome(standIn)
        val instant = HomeStart.openHome()
        Phone.await(instant, "Super")
        Phone.click(instant, "Super")
        // openHome opens a fresh activity from the link. It must come up on Super, without
        // Instant's 30-minute line.
        val reopened = Phone.await(HomeStart.openHome(), "Next-day delivery, the full range")
        assertTrue("reopened home shows $reopened", "Next-day delivery, the full range" in reopened && "Delivered in 30 minutes" !in reopened)
    }
}
