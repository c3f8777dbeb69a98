package home

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tells of a newer version of the app (GET api/app-version with the app's own version). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun newerAppVersionIsOfferedAndOpensTheStoreListing() {
        // Rina signs in before the newer version is out, so the log-in screen does not offer it first.
        val signedIn = HomeStart.signIn()
        backend.state.getAsJsonObject("app_version").addProperty("latest", "2.18.0")
        val screen = Phone.open(signedIn)
        assertTrue("dialogs show ${HomeStart.dialogTexts()}; home ${Phone.texts(screen)}; calls ${backend.requests}",
            "New version available" in HomeStart.dialogTexts())
        HomeStart.started()
        HomeStart.dialogClick("Update now")
        assertEquals("market://details?id=com.fendavel.shop", HomeStart.started().lastOrNull()?.dataString)
    }
}
