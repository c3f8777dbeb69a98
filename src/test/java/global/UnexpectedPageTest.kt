package global

import android.content.Intent
import android.net.Uri
import backend.ShopBackend
import com.fendavel.shop.Phone
import com.fendavel.shop.feature.global.unexpected.UnexpectedActivity
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unexpected (maintenance) page, opened by its deep link through the app's router. */
@RunWith(RobolectricTestRunner::class)
class UnexpectedPageTest {
    private val backend = ShopBackend()

    @Before
    fun startBackend() = System.setProperty("shop.api.url", backend.start().baseUrl).let { }

    @After
    fun stop() = stopKoin().also { backend.shutdown() }

    @Test
    fun retryStaysWhileInMaintenanceAndLeavesOnceTheShopIsUp() {
        backend.state.addProperty("maintenance", true)
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://unexpected-page")))
        assertTrue(page is UnexpectedActivity)

        Phone.click(page, "Refresh")
        assertTrue(backend.requests.contains("GET /status"))
        assertNull(shadowOf(page).nextStartedActivity)

        backend.state.addProperty("maintenance", false)
        Phone.click(page, "Refresh")
        // A guest goes on to sign in.
        assertEquals(CustomerLoginActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }
}
