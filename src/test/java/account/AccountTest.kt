package account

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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account jobs (issue 14), from the start against the backend stand-in, for signed-in customer Rina. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    /** Rina signed in, with location allowed (the account tab asks for it on every start otherwise), opens her Account tab. */
    private fun openAccountTab(): Activity {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://account")))
    }

    @Test
    fun accountTabShowsTheMenuAndTheCustomersName() {
        val screen = openAccountTab()
        val texts = Phone.texts(screen)
        val msg = "${screen::class.java.simpleName} shows $texts; calls ${backend.requests}"
        assertTrue(msg, texts.contains("Hi, " + rina["name"].asString))
        assertTrue(msg, texts.contains("Invite friends, get points"))
        assertTrue(msg, texts.contains("Safety"))
    }
}
