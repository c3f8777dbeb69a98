package loyalty

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The home's in-app review prompt (issue 5): with an order finished, the Instant home asks the backend whether to prompt, then Google Play. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    @get:Rule
    val standIn = StandIn()

    private fun openHome() = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://account"))).also { HomeStart.tab(it, "/home") }

    private val reviewChecks get() = standIn.backend.requests.count { "oms/v1/is-apps-reviewable" in it }
    private val playAsked get() = ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }

    /** Rina, signed in, chose the Instant home; the app opens that home from then on. */
    private fun openInstantHome() {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val first = openHome()
        Phone.await(first, "Instant")
        Phone.click(first, "Instant")
        openHome()
        repeat(10) { if (reviewChecks == 0) Phone.settle(10) }
    }

    @Test
    fun afterAFinishedOrderTheHomeStartsThePlayReviewFlowOncePerDay() {
        openInstantHome()
        repeat(10) { if (!playAsked) Phone.settle(10) }
        val msg = "calls ${standIn.backend.requests}; Play log ${ShadowLog.getLogsForTag("PlayCore").map { it.msg }}"
        assertEquals(msg, 1, reviewChecks)
        // Google Play's review API was asked for the flow (this phone has no Play Store, so Play reports that and shows nothing).
        assertTrue(msg, playAsked)
        // The home opened again the same day does not ask again.
        openHome()
        Phone.settle()
        assertEquals(msg, 1, reviewChecks)
    }

    @Test
    fun withoutAFinishedOrderNoReviewIsAsked() {
        standIn.backend.state.getAsJsonArray("orders").map { it.asJsonObject }.forEach { it.addProperty("status", "On Delivery") }
        openInstantHome()
        Phone.settle()
        assertEquals("calls ${standIn.backend.requests}", 1, reviewChecks)
        assertFalse(playAsked)
    }
}
