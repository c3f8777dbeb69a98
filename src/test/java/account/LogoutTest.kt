package account

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** Log out from the Account tab; a class of its own, so it starts in a fresh JVM as the app would. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun logOutEndsTheSessionAndReturnsToTheSignedOutStart() {
        val tab = openAccountTab(standIn)
        scrollDown(tab)
        Phone.click(tab, "Log out")
        tapInDialog("Logout")
        val next = Phone.open(checkNotNull(shadowOf(tab).nextStartedActivity) { "nothing opened after logging out" })
        val msg = "${next::class.java.simpleName} shows ${Phone.texts(next)}"
        assertTrue(msg, Phone.texts(next).contains("Log in with your phone number"))
        assertEquals(msg, false, GlobalContext.get().get<UserSession>().isLoggedIn())
    }
}
