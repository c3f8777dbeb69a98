/*
 * Opens the guest product link for product 101 and compares the page with backend.state: the
 * stored product's name must show, along with the price Rp21.500. Tapping Cart must then start
 * CustomerLoginActivity.
 */
package browse

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A guest's product page (the app's guest-product-detail link): the product as the shop holds it, and a log-in prompt to buy. */
@RunWith(RobolectricTestRunner::class)
class GuestProductTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun guestSeesTheProductAndIsAskedToLogInToBuyIt() {
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://guest-product-detail/101")))
        // The expected name is read from the backend's product list, so it follows whatever the
        // seed holds; the price is fixed text.
        val milk = backend.state.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asInt == 101 }
        val texts = Phone.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf(milk["name"].asString, "Rp21.500")))

        Phone.click(page, "Cart")
        assertEquals(CustomerLoginActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }
}
