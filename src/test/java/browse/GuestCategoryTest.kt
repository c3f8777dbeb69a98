/*
 * Walks a guest through onboarding to the guest home, taps a category tile and checks the guest
 * category page: which products it lists, which requests it sends, and that buying leads to
 * customer login. The category helper drives the whole path and returns the page. started reads
 * and empties Robolectric's record of started intents, so calling it before an action leaves only
 * that action's intents to read.
 */
package browse

import android.app.Activity
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.guest.category.view.activity.ProductCategoryActivity
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A guest's category page, from a category tile of the guest home: the category's products at the guest location, its tabs, a log-in prompt to buy. */
@RunWith(RobolectricTestRunner::class)
class GuestCategoryTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each step opens the activity the previous click started; the page is launched from the last
     * intent the tile click started.
     */
    private fun category(name: String): Activity {
        Phone.click(Phone.open(Phone.launcherIntent()), "Start shopping")
        val login = Phone.open(shadowOf(app).nextStartedActivity)
        Phone.click(login, "Continue as guest")
        val home = Phone.open(shadowOf(login).nextStartedActivity)
        Phone.await(home, name)
        started() // what the onboarding left
        Phone.click(home, name)
        val page = Phone.launch(started().last())
        assertEquals(ProductCategoryActivity::class.java, page::class.java)
        return page
    }

    /**
     * generateSequence stops at the first null, so this returns every queued intent in order and
     * leaves the queue empty.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun guestSeesTheCategorysProductsAndIsAskedToLogInToBuyOne() {
        val page = category("Dairy & Eggs")
        Phone.await(page, "Low-fat Milk 1 L")
        assertTrue(shown(page).toString(), shown(page).containsAll(listOf("Fresh Milk 1 L", "Free-range Eggs 10 pcs", "Low-fat Milk 1 L")) && "Bananas 1 kg" !in shown(page))
        // Product requests use the guest location kept under guest_mode in backend.state, with
        // categoryId=21 for Dairy & Eggs.
        val location = backend.state.getAsJsonObject("guest_mode")["location_id"].asInt
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /api/product/location/$location?categoryId=21&") })

        // Emptied first, so the last intent after Add to cart is the one that click started.
        started()
        Phone.click(page, "Add to cart")
        assertEquals(CustomerLoginActivity::class.java.name, started().last().component?.className)
    }

    @Test
    fun anotherTabListsThatCategorysProductsAndAsksItsBanner() {
        val page = category("Dairy & Eggs")
        Phone.await(page, "Fresh Milk 1 L")
        // Switching to the Fruit & Bakery tab loads category 22, whose banner request joins the
        // one already sent for 21.
        Phone.click(page, "Fruit & Bakery")
        Phone.await(page, "Bananas 1 kg")
        assertTrue(shown(page).toString(), shown(page).containsAll(listOf("Bananas 1 kg", "Whole Wheat Bread")))
        // Each page asks the banner of its own category.
        assertTrue(backend.requests.toString(), backend.requests.containsAll(listOf("GET /api/banner?categoryID=21", "GET /api/banner?categoryID=22")))
    }
}
