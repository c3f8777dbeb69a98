package signin

import android.content.Intent
import app.pin.PinHost
import app.pin.PinIntentBuilder
import app.pin.PinMode
import app.util4.ActivityAndFieldHelpers
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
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
import portal.PortalNavigator
import session.UserSession

/** Setting and changing the PIN of a signed-in customer, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        runDroppedComposeFrame()
        runBlocking { GlobalContext.get().get<UserSession>().clearSession() }
    }

    /** The activities the app has started since the last look. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun customerWithoutPinSetsOneConfirmedByOtp() {
        // Budi signs in with an OTP: he has no PIN yet.
        Phone.click(Phone.open(Phone.launcherIntent()), "Start shopping")
        val login = Phone.open(started().last())
        Phone.type(login, "081200000002")
        Phone.click(login, "Next")
        Phone.type(Phone.open(started().last()), backend.otps.getValue("+6281200000002"))
        started()
        // The home's PIN prompt opens the PIN screen in setup mode through the onboarding hub.
        lateinit var setup: Intent
        GlobalContext.get().get<PortalNavigator>().navigate(PinHost::class) { setup = PinIntentBuilder.buildIntentForMode(pinState, app, PinMode.SETUP_PIN) }
        val pin = Phone.open(setup)
        Phone.type(pin, "246810")
        Phone.type(pin, "246810")
        val otp = Phone.open(started().last { it.component?.className == CustomerOtpActivity::class.java.name })
        Phone.type(otp, backend.otps.getValue("+6281200000002"))
        assertEquals("246810", backend.customer("081200000002")!!["pin"].asString)
    }

    @Test
    fun signedInCustomerChangesPin() {
        standIn.signIn()
        val settings = Phone.open(ActivityAndFieldHelpers().settingPinIntent(app))
        Phone.click(settings, "Change pin")
        val pin = Phone.open(started().last())
        Phone.type(pin, "135790")
        Phone.type(pin, "246810")
        Phone.type(pin, "246810")
        assertEquals("246810", backend.customer("081200000001")!!["pin"].asString)
        assertEquals("PIN saved", shadowOf(pin).resultIntent.getStringExtra("ArgMessage"))
    }
}
