package loyalty

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import home.HomeStart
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

    @Test
    fun afterAFinishedOrderTheHomeStartsThePlayReviewFlow() {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        fun openHome() = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://account"))).also { HomeStart.tab(it, "/home") }
        // She chose the Instant home; the app opens that home from then on.
        val first = openHome()
        Phone.await(first, "Instant")
        Phone.click(first, "Instant")
        openHome()
        repeat(10) { if (ShadowLog.getLogsForTag("PlayCore").none { "requestInAppReview" in it.msg }) Phone.settle(10) }
        val msg = "calls ${standIn.backend.requests}; Play log ${ShadowLog.getLogsForTag("PlayCore").map { it.msg }}"
        assertTrue(msg, standIn.backend.requests.any { "oms/v1/is-apps-reviewable" in it })
        // Google Play's review API was asked for the flow (this phone has no Play Store, so Play reports that and shows nothing).
        assertTrue(msg, ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
    }
}
