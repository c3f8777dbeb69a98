/*
 * Drives the loyalty page to its full reward list and checks two things there: adding a reward to
 * the cart, and how the list handles a failed cart load. The first test taps the list's unlabelled
 * add control, then polls the backend's cart for the customer until an entry appears. The second
 * marks the cart GET as an outage and then polls the list's view model until its cart state turns
 * to a failure. In both tests the list is the activity that the loyalty page starts after "See all
 * rewards" is clicked.
 */
package loyalty

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.loyalty5.CartResult
import backend.cart
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.feature.loyalty.view.ProductListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession

/** Reward products: a widget's full list (see all) puts a reward into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RewardProductsTest {
    /**
     * JUnit builds the test class anew for each test method, so every test gets its own instance
     * of this rule.
     */
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun aRewardFromTheFullListGoesIntoTheCart() {
        val page = standIn.open("storeapp://loyalty", located = false, atKemang = true)
        Phone.await(page, "More rewards")
        Phone.click(page, "See all rewards")
        // The list is opened from the intent that the loyalty page started. If the click started
        // nothing, checkNotNull fails and reports the texts on the page.
        val list = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "no list; shows ${Phone.texts(page)}" })
        val texts = Phone.await(list, "Fresh Milk 1 L")
        // The card's add button is an icon without a label: the first tappable element that shows no text.
        val nodes = Phone.nodes(list)
        // This is recursive: a node counts as labelled when it or any descendant has Text. A card
        // whose label sits in a child node is therefore not mistaken for the add button.
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any(::hasText)
        val add = checkNotNull(nodes.firstOrNull { SemanticsActions.OnClick in it.config && !hasText(it) }) { "no add button on $texts" }
        add.config[SemanticsActions.OnClick].action?.invoke()
        val rina = backend.customer("+6281200000001")!!
        fun cart() = backend.cart(rina).map { it.asJsonObject }.associate { it["product_id"].asInt to it["qty"].asInt }
        // Settles up to ten times, stopping once the cart holds anything. For example, if the add
        // lands after the third settle, the remaining seven rounds do nothing.
        repeat(10) { if (cart().isEmpty()) Phone.settle() }
        val cart = cart()
        // Exactly product 101 at quantity 1 is expected. A second unit or any other product fails
        // the test.
        assertEquals("cart; calls ${backend.requests}", mapOf(101 to 1), cart)
    }

    @Test
    fun aFailedCartLoadInTheFullListIsAFailure() {
        val page = standIn.open("storeapp://loyalty", located = false, atKemang = true)
        Phone.await(page, "More rewards")
        // The outage is added after the loyalty page has loaded and before the list opens, so it
        // hits the list's cart request.
        backend.outages += "GET api/cart"
        Phone.click(page, "See all rewards")
        val list = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "no list; shows ${Phone.texts(page)}" }) as ProductListActivity
        Phone.await(list, "Fresh Milk 1 L")
        // Settles up to ten times until the state is CartResult.Fail; any other value, including
        // null, keeps it polling.
        repeat(10) { if (list.productViewModel.cartInfoStateLive.value !is CartResult.Fail) Phone.settle() }
        assertTrue("cart info ${list.productViewModel.cartInfoStateLive.value}; calls ${backend.requests}", list.productViewModel.cartInfoStateLive.value is CartResult.Fail)
    }
}
