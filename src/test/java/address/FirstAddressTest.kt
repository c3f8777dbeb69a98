/*
 * Clears the customer's addresses, searches and pins a place, fills the label and detail fields by
 * test tag, saves, and checks the single saved record and that the main screen opens next.
 */
package address

import address.Screens.act
import backend.addresses
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.view.activity.ShopMainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in customer without an address pins the delivery point and saves her first address. */
@RunWith(RobolectricTestRunner::class)
class FirstAddressTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun customerWithoutAddressSearchesPinsAndSavesHerFirstAddress() {
        val screen = Screens.pinKemangAsFirstAddress(standIn, backend)
        Phone.click(screen, "Use location")
        act(screen.window.decorView, "inputLabelAlamat", "Home")
        act(screen.window.decorView, "inputAlamatLengkap", "Blue door")
        Phone.click(screen, "Save")
        // single fails unless exactly one address exists, and with the list cleared beforehand
        // that one is this save's.
        val saved = backend.addresses(backend.customers().first()).single()
        // Coordinates are compared as the backend's strings, so their exact decimal digits matter.
        assertEquals(listOf("Home", "Blue door", "-6.260718", "106.813698"),
            listOf("label_address", "description", "latitude", "longitude").map { saved[it].asString })
        assertEquals(ShopMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
