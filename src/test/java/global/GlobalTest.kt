package global

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.feature.global.unexpected.UnexpectedActivity
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The global jobs, each reached through the app's own deep-link router: the unexpected page, in-app web pages, the links a guest opens. */
@RunWith(RobolectricTestRunner::class)
class GlobalTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun retryStaysWhileInMaintenanceAndLeavesOnceTheShopIsUp() {
        // The flag is set before the page opens, so the first status check already reports
        // maintenance.
        backend.state.addProperty("maintenance", true)
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://unexpected-page")))
        assertTrue(page is UnexpectedActivity)
        assertTrue(Phone.texts(page).toString(), "Under maintenance" in Phone.await(page, "Under maintenance"))

        Phone.click(page, "Refresh")
        // Refresh asks the backend for GET /status.
        assertTrue(backend.requests.contains("GET /status"))
        // While in maintenance, a refresh starts no activity.
        assertNull(shadowOf(page).nextStartedActivity)

        backend.state.addProperty("maintenance", false)
        // No one signed in here, so once the shop is up the refresh leads on to the login screen.
        Phone.click(page, "Refresh")
        // A guest goes on to sign in.
        assertEquals(CustomerLoginActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private fun webViewOf(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewOf(g.getChildAt(it)) } }

    @Test
    fun webviewLinkLoadsItsPageInTheAppsWebView() {
        val page = backend.baseUrl + "help/faq"
        // The address is encoded into the url query parameter, so its own path and characters pass
        // through the link unchanged.
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://webview?url=" + Uri.encode(page))))
        assertTrue(screen is BaseWebViewActivity)
        val web = checkNotNull(webViewOf(screen.window.decorView)) { "no web view on ${Phone.texts(screen)}" }
        // The web view loads the given address with webview=true appended as a query parameter.
        assertEquals("$page?webview=true", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun webviewLinkToAnOutsideAddressOpensNoWebView() {
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://webview?url=" + Uri.encode("https://www.example.org/"))))
        assertFalse(Phone.texts(screen).toString(), screen is BaseWebViewActivity)
    }

    @Test
    fun guestLinksLandWhereTheRouterSendsAGuest() {
        // No sign-in here, so every link is opened as a guest.
        val landed = listOf("guest-home", "guest-product-detail/1", "guest-category/1", "guest-catalog/1", "customer-service", "favorite")
            .associateWith { Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://$it")))::class.java.simpleName }
        assertEquals(mapOf("guest-home" to "GuestMainActivity", "guest-product-detail/1" to "GuestPdpActivity",
            "guest-category/1" to "ProductCategoryActivity", "guest-catalog/1" to "ProductCategoryActivity",
            // A signed-in link sends a guest to sign in first.
            "customer-service" to "CustomerLoginActivity", "favorite" to "CustomerLoginActivity"), landed)
    }

    @Test
    fun aDownloadFromTheWebViewAsksToSaveTheFile() {
        val page = backend.baseUrl + "help/faq"
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://webview?url=" + Uri.encode(page))))
        val web = checkNotNull(webViewOf(screen.window.decorView)) { "no web view on ${Phone.texts(screen)}" }
        // Calls the web view's download listener directly, as a tapped file link would, with a
        // filename in the content disposition.
        shadowOf(web).downloadListener.onDownloadStart(backend.baseUrl + "help/invoice.pdf", web.settings.userAgentString, "attachment; filename=\"invoice.pdf\"", "application/pdf", 1024)
        Phone.settle()

        // If no dialog appears, the message lists the permissions the screen asked for instead.
        val dialog = shadowOf(checkNotNull(ShadowAlertDialog.getLatestAlertDialog()) { "no dialog; permissions asked: ${shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList()}" })
        assertEquals("Download", dialog.title)
        assertEquals("Do you want to save invoice.pdf", dialog.message)
    }
}
