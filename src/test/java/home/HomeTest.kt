package home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home jobs (issue 5), from the start against the backend stand-in, by a customer signed in through the app. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /** Onboarding -> login with the seed customer's phone -> her PIN; the app saves the session and starts home. */
    private fun signIn() {
        val customer = backend.customer("+6281200000001")!!
        var screen: Activity = Phone.open(Phone.launcherIntent())
        Phone.click(screen, "Start shopping")
        screen = Phone.open(shadowOf(screen).nextStartedActivity)
        Phone.type(screen, customer["phone"].asString)
        Phone.click(screen, "Next")
        screen = Phone.open(shadowOf(screen).nextStartedActivity)
        Phone.type(screen, customer["pin"].asString)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        while (shadowOf(screen).nextStartedActivity != null || shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test
    fun pwpDealsLinkShowsTheDealsOfTheBackend() {
        signIn()
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://pwp-all-page")))
        val texts = Phone.texts(screen)
        val deal = backend.product(103)
        assertTrue("${screen::class.java.simpleName} shows $texts", texts.any { it.contains(deal["name"].asString) })
        assertTrue("${screen::class.java.simpleName} shows $texts", texts.any { it.contains("9.900") })
    }
}
