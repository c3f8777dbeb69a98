package account

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referral terms, from the Account tab to the in-app web page; a class of its own: after a web page, later tests in the same JVM get no account data. */
@RunWith(RobolectricTestRunner::class)
class ReferralTermsTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun referralProcedureOpensTheHowItWorksPageWithItsTerms() {
        val referral = openFromAccountTab(standIn, "Invite friends, get points")
        Phone.click(referral, "Procedure")
        val page = Phone.open(shadowOf(referral).nextStartedActivity)
        val msg = "${page::class.java.simpleName} shows ${Phone.texts(page)}"
        assertTrue(msg, shadowOf(checkNotNull(webView(page.window.decorView)) { msg }).lastLoadedUrl.contains("ajak-belanja/cara-kerja"))
    }
}
