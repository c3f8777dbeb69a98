package signin

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.prefs.AppPreferences
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** A signed-in customer's session: renewed as the home opens, and ended by an expired token. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val session get() = GlobalContext.get().get<UserSession>()

    @Before
    fun setUp() {
        runBlocking { session.clearSession() }
        standIn.signIn()
        // A phone that signed in has been through the onboarding.
        GlobalContext.get().get<AppPreferences>().completeOnBoarding()
    }

    @Test
    fun tokenIsRenewedAsTheHomeOpens() {
        // Captured before the screen opens, so the later comparison shows that the refresh
        // replaced it.
        val before = session.getToken()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://account")))
        // The failure message gives the class of the opened screen, its texts and every call the
        // backend saw.
        assertTrue("${home::class.java.simpleName} ${Phone.texts(home)} ${backend.requests}", backend.requests.contains("POST /api/refresh"))
        assertNotEquals(before, session.getToken())
    }

    @Test
    fun expiredTokenSendsTheCustomerBackToSignIn() {
        // The session hands out the token with a "Bearer " prefix, while the backend's expired
        // list holds the bare token.
        backend.state.getAsJsonArray("expired_tokens").add(session.getToken().removePrefix("Bearer "))
        val screen = Phone.open(Phone.launcherIntent())
        assertTrue("after the expired token: ${screen::class.java.simpleName} ${Phone.texts(screen)}", Phone.texts(screen).contains("Log in with your phone number"))
        assertFalse(session.isLoggedIn())
    }
}
