package home

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home jobs, from the start against the backend stand-in, by a customer signed in through the app. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun pwpDealsLinkShowsTheDealsOfTheBackend() {
        HomeStart.signIn()
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://pwp-all-page")))
        // Texts are read once, without waiting, right after the screen opens.
        val texts = Phone.texts(screen)
        val deal = backend.product(103)
        assertTrue("${screen::class.java.simpleName} shows $texts", texts.any { it.contains(deal["name"].asString) })
        assertTrue("${screen::class.java.simpleName} shows $texts", texts.any { it.contains("9.900") })
    }
}
