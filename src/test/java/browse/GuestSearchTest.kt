/*
 * Reaches the guest search screen through onboarding and the guest home's search bar, then checks
 * what it shows before and after typing. guestSearch returns the launched search activity after a
 * settle. The tests compare its texts with the searches in backend.state and with the requests the
 * backend recorded.
 */
package browse

import android.app.Activity
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.guest.search.GuestSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search as a guest: from the guest home's search bar to the popular searches and categories. */
@RunWith(RobolectricTestRunner::class)
class GuestSearchTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    private fun guestSearch(): Activity {
        val stories = Phone.open(Phone.launcherIntent())
        Phone.click(stories, "Start shopping")
        stories.finish() // left behind, its story timer would restart the app
        val login = Phone.open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        Phone.click(login, "Continue as guest")
        val home = Phone.open(shadowOf(login).nextStartedActivity)
        // The search bar is found by its hint text.
        Phone.click(home, "Cari 3.000 produk lainnya disini")
        return Phone.launch(shadowOf(home).nextStartedActivity).also { Phone.settle() }
    }

    @Test
    fun guestSearchShowsTheMostSearchedKeywordsAndThePopularCategories() {
        val search = guestSearch()
        assertEquals(GuestSearchActivity::class.java, search::class.java)
        val texts = Phone.texts(search)
        // Keywords sorted by their stored counts, highest first; the screen's texts, filtered to
        // those keywords, must come in that same order, so any missing or reordered keyword fails.
        val searched = backend.state.getAsJsonObject("searches").entrySet().sortedByDescending { it.value.asInt }.map { it.key }
        assertEquals(searched, texts.filter { it in searched })
        assertTrue(texts.toString(), texts.containsAll(listOf("Dairy & Eggs", "Fruit & Bakery")))
    }

    @Test
    fun typingAKeywordListsTheProductsWhoseNameHoldsIt() {
        val search = guestSearch()
        Phone.type(search, "milk")
        val texts = Phone.texts(search)
        assertTrue(texts.toString(), "Fresh Milk 1 L" in texts)
        // The product request goes to location 11 and carries name=milk in its query.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /api/product/location/11?") && "name=milk" in it })
    }
}
