package global

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's storeapp:// links, opened by a signed-in customer, each through the router to the screen its route names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun eachLinkLandsOnTheScreenItsRouteNames() {
        standIn.signIn()
        // Location is granted up front, so screens that need it show their content instead of
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Several routes share one activity (cart, orders and account all land on
        // CustomerHomeContainerActivity), so only the landing class is checked, not which tab or
        // item it shows.
        val expected = mapOf(
            "cart" to "CustomerHomeContainerActivity", "orders" to "CustomerHomeContainerActivity",
            "account" to "CustomerHomeContainerActivity", "setting-account" to "EditAccountActivity",
            "channel/1" to "DynamicChannelActivity", "pwp-all-page" to "HomePwpListActivity", "favorite" to "WishlistActivity",
            "referral" to "ReferralDetailActivity", "referral-points" to "ReferralDetailActivity",
            "customer-service" to "ChatActivity", "astro-care" to "BaseWebViewActivity", "location" to "LocationActivity",
            "loyalty" to "LoyaltyActivity", "search" to "SearchProductActivity", "location-search" to "SearchPlaceActivity", "payment-status/5001" to "OrderDetailActivity", "order-review/5001" to "TippingActivity",
        )
        // Every link is opened fresh through Phone.open, which follows the router's starts until
        // one activity stays. Comparing the whole map reports every wrong route in one failure.
        val landed = expected.keys.associateWith { Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://$it")))::class.java.simpleName }
        assertEquals(expected, landed)
    }
}
