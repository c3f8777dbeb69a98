/*
 * Signs in, searches a place by text, picks a result, and checks that the pin screen shows that
 * place's address as the backend stores it.
 */
package address

import app.routing.AstroRouter
import backend.places
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Search a place (the router's place-search intent, which the storeapp://location-search
 * link opens too: browse.SearchTest) and pick it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun pickedPlaceOpensThePinOnIt() {
        standIn.signIn()
        val search = Phone.open(AstroRouter.searchPlaceIntent(RuntimeEnvironment.getApplication()))
        Phone.type(search, "thamrin")
        // waitFor returns quietly once its tries run out, so a slow search shows up as a failed
        // click or assertion below.
        Screens.waitFor(search, "Grand Indonesia")
        Phone.click(search, "Grand Indonesia")
        val pin = Phone.open(shadowOf(search).nextStartedActivity)
        // The expected address comes from the backend's place data, not from a fixed string.
        val place = backend.places().first { it["name"].asString == "Grand Indonesia" }
        Screens.waitFor(pin, place["address"].asString)
        assertTrue("${Phone.texts(pin)}", Phone.texts(pin).contains(place["address"].asString))
    }
}
