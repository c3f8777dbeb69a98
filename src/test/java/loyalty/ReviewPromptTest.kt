package loyalty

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
import org.robolectric.shadows.ShadowLog

/** The home's in-app review prompt: with an order finished, the Instant home asks the backend whether to prompt, then Google Play. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    @get:Rule
    val standIn = StandIn()

    private val reviewChecks get() = standIn.backend.requests.count { "oms/v1/is-apps-reviewable" in it }
    private val playAsked get() = ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }

    /** Rina, signed in, chose the Instant home; the app opens that home from then on. */
    private fun openInstantHome() {
        HomeStart.chooseInstantHome(standIn)
        HomeStart.openHome()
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
        HomeStart.openHome()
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
