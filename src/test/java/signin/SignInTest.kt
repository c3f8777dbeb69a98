package signin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.timer.TimerSingleView
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity
import com.fendavel.shop.feature.onboarding.loginregister.otp.view.activity.CustomerOtpActivity
import com.fendavel.shop.feature.onboarding.loginregister.register.presentation.activity.RegisterActivity
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** Sign-in from the start: onboarding, phone number, OTP, PIN, registration, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Before
    fun setUp() {
        // The app's data store outlives a test in this JVM; a phone starts each test freshly installed.
        runBlocking { GlobalContext.get().get<UserSession>().clearSession() }
    }

    /** The activities the app has started since the last look. */
    private fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** Follows the activity the app started last, as the phone shows it. */
    private fun next(): Activity = Phone.open(started().last())

    /** From the launcher to the log-in screen. */
    private fun loginScreen(): Activity {
        Phone.click(Phone.open(Phone.launcherIntent()), "Start shopping")
        return next()
    }

    /** From the launcher to the screen after tapping "Next" with [number] typed in. */
    private fun logIn(number: String): Activity {
        val login = loginScreen()
        Phone.type(login, number)
        Phone.click(login, "Next")
        return next()
    }

    private fun String.texts(screen: Activity) = "$this: ${screen::class.java.simpleName} ${Phone.texts(screen)}"

    @Test
    fun loginScreenShowsTheBackendsLoginText() {
        val login = loginScreen()
        assertTrue("login".texts(login), Phone.await(login, "Free delivery on your first order").contains("Free delivery on your first order"))
    }

    @Test
    fun loginScreenOffersANewerVersion() {
        backend.state.getAsJsonObject("app_version").addProperty("latest", "2.18.0")
        loginScreen()
        assertTrue("dialogs show ${HomeStart.dialogTexts()}", "New version available" in HomeStart.dialogTexts())
    }

    @Test
    fun newNumberVerifiedByOtpIsAskedForItsName() {
        val otp = logIn("081200000009")
        Phone.type(otp, backend.otps.getValue("+6281200000009"))
        val screen = next()
        assertTrue("after the code".texts(screen), Phone.texts(screen).contains("Tell us your name"))
        assertEquals("", backend.customer("081200000009")!!["name"].asString)
    }

    @Test
    fun wrongOtpIsRefused() {
        val otp = logIn("081200000009")
        Phone.type(otp, if (backend.otps.getValue("+6281200000009") == "11111") "22222" else "11111")
        assertTrue(started().none { it.component?.className == RegisterActivity::class.java.name })
        assertNull(backend.customer("081200000009"))
    }

    @Test
    fun newCustomerRegistersWithName() {
        val otp = logIn("081200000009")
        Phone.type(otp, backend.otps.getValue("+6281200000009"))
        val register = next()
        Phone.type(register, "Sari")
        Phone.click(register, "Save")
        assertEquals("Sari", backend.customer("081200000009")!!["name"].asString)
    }

    @Test
    fun registeredNumberLogsInWithPin() {
        val (login, asked) = pinScreen("081200000001")
        val pin = Phone.open(asked)
        Phone.type(pin, "135790")
        // The PIN screen was opened for a result: the phone hands it back to the login screen.
        shadowOf(login).receiveResult(asked, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        Phone.launch(started().last())
        Phone.settle()
        assertEquals(CustomerHomeContainerActivity::class.java.name, started().last().component?.className)
        assertTrue(GlobalContext.get().get<UserSession>().isLoggedIn())
    }

    /** From the launcher to the PIN screen of a registered number; returns the login screen and the PIN screen's intent. */
    private fun pinScreen(number: String): Pair<Activity, android.content.Intent> {
        Phone.click(Phone.open(Phone.launcherIntent()), "Start shopping")
        val login = next()
        Phone.type(login, number)
        Phone.click(login, "Next")
        return login to started().last()
    }

    @Test
    fun wrongPinIsRefused() {
        val pin = Phone.open(pinScreen("081200000001").second)
        Phone.type(pin, "123456")
        assertTrue("after a wrong PIN".texts(pin), Phone.texts(pin).contains("Wrong PIN"))
        assertTrue(!GlobalContext.get().get<UserSession>().isLoggedIn())
    }

    /** The OTP screen's countdown runs out, as it does 30 seconds after the code was sent. */
    private fun countdownEnds(screen: Activity) {
        fun timer(v: View): TimerSingleView? =
            v as? TimerSingleView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { timer(g.getChildAt(it)) } }
        shadowOf(checkNotNull(timer(screen.window.decorView)?.timer) { "no countdown on the OTP screen" }).invokeFinish()
        Phone.settle()
    }

    @Test
    fun otpIsResentBySmsOnceTheCountdownEnds() {
        val otp = logIn("081200000009")
        countdownEnds(otp)
        Phone.click(otp, "Send by SMS")
        assertTrue(backend.requests.contains("POST /api/otp/generate_sms"))
        Phone.type(otp, backend.otps.getValue("+6281200000009"))
        val screen = next()
        assertTrue("after the new code".texts(screen), Phone.texts(screen).contains("Tell us your name"))
    }

    @Test
    fun forgottenPinIsResetWithAnOtp() {
        val pin = Phone.open(pinScreen("081200000001").second)
        Phone.click(pin, "Forgot PIN?")
        Phone.type(pin, "246810")
        Phone.type(pin, "246810")
        val otp = Phone.open(started().last { it.component?.className == CustomerOtpActivity::class.java.name })
        Phone.type(otp, backend.otps.getValue("+6281200000001"))
        assertEquals("246810", backend.customer("081200000001")!!["pin"].asString)
        assertTrue(GlobalContext.get().get<UserSession>().isLoggedIn())
    }

    @Test
    fun customerWhoLeftWithoutANameCompletesTheProfileOnReturn() {
        val otp = logIn("081200000009")
        Phone.type(otp, backend.otps.getValue("+6281200000009"))
        started() // asked for a name, the customer closes the app instead
        val profile = Phone.open(Phone.launcherIntent())
        assertTrue("on return".texts(profile), Phone.texts(profile).contains("Tell us your name"))
        Phone.type(profile, "Sari")
        Phone.click(profile, "Save")
        assertEquals("Sari", backend.customer("081200000009")!!["name"].asString)
    }
}
