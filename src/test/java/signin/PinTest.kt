/*
 * Drives setting, resetting and changing the PIN from the account screen's Safety row, and checks
 * the PIN stored on the backend's customer record. Activities the app starts are taken from the
 * shadow application's queue and opened through Phone. The queue has to be drained with started()
 * before a step, because opened picks the last intent of a given class. setUp clears the session
 * so each test starts signed out; a test then signs in either by the OTP flow or through
 * standIn.signIn.
 */
package signin

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.account.view.activity.SettingPinActivity
import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import com.fendavel.shop.feature.onboarding.loginregister.otp.view.activity.CustomerOtpActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import kotlin.reflect.KClass

/** Setting, resetting and changing the PIN from the Account tab's Safety row, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // runBlocking is needed because clearSession suspends; tests that need a customer sign in
        // afterwards.
        runBlocking { GlobalContext.get().get<UserSession>().clearSession() }
    }

    /** The activities the app has started since the last look. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** The signed-in customer's Account tab, with location allowed (the tab asks for it otherwise), and its Safety row tapped. */
    private fun tapSafety() {
        // With location granted, the account tab opens directly instead of asking; the started()
        // call that follows discards any intents queued before.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        started()
        val tab = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://account")))
        // Drops the intents the account screen itself started, so that later reads of started()
        // see only what Safety opens.
        started()
        Phone.click(tab, "Safety")
    }

    /** The screen the app started last of [screen]'s kind. */
    private fun opened(screen: KClass<*>) = Phone.open(started().last { it.component?.className == screen.java.name })

    @Test
    fun customerWithoutPinSetsOneConfirmedByOtp() {
        // Budi signs in with an OTP: he has no PIN yet.
        Phone.click(Phone.open(Phone.launcherIntent()), "Start shopping")
        // The login screen is the last activity started by the "Start shopping" tap.
        val login = Phone.open(started().last())
        Phone.type(login, "081200000002")
        Phone.click(login, "Next")
        // The OTP map is keyed by the +62 form of the number typed as 0812… on the login screen.
        Phone.type(Phone.open(started().last()), backend.otps.getValue("+6281200000002"))
        tapSafety()
        // For a customer who has no PIN, Safety leads to the PIN entry screen to create one.
        val pin = opened(LoginWithPinActivity::class)
        // Typed twice: once for the new PIN and once to confirm it.
        Phone.type(pin, "246810")
        Phone.type(pin, "246810")
        // The new PIN is only stored after the OTP sent to the same number is entered.
        Phone.type(opened(CustomerOtpActivity::class), backend.otps.getValue("+6281200000002"))
        assertEquals("246810", backend.customer("081200000002")!!["pin"].asString)
    }

    @Test
    fun signedInCustomerWhoForgotPinSetsANewOneByOtp() {
        standIn.signIn()
        tapSafety()
        // A customer who already has a PIN lands on the settings screen, and "Forgot PIN?"
        // restarts the flow at PIN entry.
        Phone.click(opened(SettingPinActivity::class), "Forgot PIN?")
        val pin = opened(LoginWithPinActivity::class)
        Phone.type(pin, "246810")
        Phone.type(pin, "246810")
        Phone.type(opened(CustomerOtpActivity::class), backend.otps.getValue("+6281200000001"))
        assertEquals("calls ${backend.requests}", "246810", backend.customer("081200000001")!!["pin"].asString)
    }

    @Test
    fun signedInCustomerChangesPin() {
        standIn.signIn()
        tapSafety()
        val settings = opened(SettingPinActivity::class)
        Phone.click(settings, "Change PIN")
        val pin = opened(LoginWithPinActivity::class)
        // The current PIN first, then the new one twice; the stored PIN changes only after all
        // three entries.
        Phone.type(pin, "135790")
        Phone.type(pin, "246810")
        Phone.type(pin, "246810")
        assertEquals("246810", backend.customer("081200000001")!!["pin"].asString)
        // The PIN screen finishes with a result intent whose "ArgMessage" extra carries the
        // confirmation text.
        assertEquals("PIN saved", shadowOf(pin).resultIntent.getStringExtra("ArgMessage"))
    }
}
