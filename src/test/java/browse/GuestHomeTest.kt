package browse

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.guest.home.GuestMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Browse as a guest: from the login screen's "Continue as guest" to the guest home and its content. */
@RunWith(RobolectricTestRunner::class)
class GuestHomeTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun continueAsGuestOpensTheGuestHomeWithTheGuestLocationsContent() {
        Phone.click(Phone.open(Phone.launcherIntent()), "Start shopping")
        val login = Phone.open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        Phone.click(login, "Continue as guest")
        val home = Phone.open(shadowOf(login).nextStartedActivity)
        assertEquals(GuestMainActivity::class.java, home::class.java)
        val location = backend.state.getAsJsonObject("guest_mode")
        assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains(location["text_registration"].asString))
        // The guest home loads the banners and categories of the guest location the stand-in gave.
        val id = location["location_id"].asInt
        assertTrue(backend.requests.toString(), backend.requests.containsAll(listOf("GET /api/banner?locationID=$id&isGlobal=false", "GET /api/category?locationID=$id")))
    }
}
