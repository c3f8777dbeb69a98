/*
 * Opens the loyalty page through StandIn at the Kemang address and taps How it works. It checks
 * that the activity this starts hosts a web view whose last loaded URL is the FAQ page. The
 * qualifiers give a 400dp by 3000dp screen.
 */
package loyalty

import account.webView
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.network.model.CustomerAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession

/** The loyalty info page with its FAQ web page (a class of its own: web pages leave later tests in the JVM without data). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LoyaltyInfoTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun infoOpensTheLoyaltyFaqPage() {
        val page = standIn.open("storeapp://loyalty", located = false, atKemang = true)
        Phone.await(page, "2.500 Coin")
        Phone.click(page, "How it works")
        // nextStartedActivity is null if the tap started nothing. checkNotNull then fails with the
        // page's texts instead of a bare null error.
        val info = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "no info page; shows ${Phone.texts(page)}" })
        val web = checkNotNull(webView(info.window.decorView)) { "${info::class.java.simpleName} shows ${Phone.texts(info)}" }
        assertEquals("https://shop.example/members/faq", shadowOf(web).lastLoadedUrl)
    }
}
