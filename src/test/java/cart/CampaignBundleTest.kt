/*
 * Opens flexi combo 7 through its link and checks two adds: the whole bundle into an empty cart,
 * and a single item once the customer's cart already holds three milk. After each click the test
 * polls the backend's cart or the latest toast until the change lands, then compares quantities.
 */
package cart

import android.content.Intent
import android.net.Uri
import backend.cart
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.campaign.view.activity.CampaignDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A campaign bundle (the stand-in's flexi combo 7: milk, eggs and bread) opened by its link and put into Rina's cart. */
@RunWith(RobolectricTestRunner::class)
class CampaignBundleTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun bundleFromItsLinkGoesIntoTheCart() {
        val page = standIn.open("storeapp://flexi-combo/7", located = false)
        assertTrue(page.toString(), page is CampaignDetailActivity)
        val texts = Phone.await(page, "Milk Bread Loaf")
        assertTrue("$texts; calls ${backend.requests}", texts.containsAll(listOf("Breakfast combo", "Buy 2, save 10%", "Fresh Milk 1 L", "Rp21.500")))
        Phone.click(page, "Add bundle")
        val rina = backend.customer("+6281200000001")!!
        // Maps the backend's cart lines to product id and quantity so the whole cart is compared
        // in one assertion.
        fun cart() = backend.cart(rina).map { it.asJsonObject }.associate { it["product_id"].asInt to it["qty"].asInt }
        // Polls until all three bundle products are in the cart, at most 20 settles.
        repeat(20) { if (cart().size < 3) Phone.settle() }
        // Adding the bundle puts one each of products 101, 102 and 106 into the cart.
        assertEquals("calls ${backend.requests}", mapOf(101 to 1, 102 to 1, 106 to 1), cart())
        assertTrue(Phone.texts(page).toString(), "1 in cart" in Phone.await(page, "1 in cart"))
    }

    @Test
    fun addPastThePromoQuotaSaysTheRestIsAtTheNormalPrice() {
        // Her cart holds 3 milk already: the bundle's quota of 3 per customer is used up.
        signedInWithCart(standIn, 101 to 3)
        val rina = backend.customer("+6281200000001")!!
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://flexi-combo/7")))
        Phone.await(page, "Fresh Milk 1 L")
        Phone.click(page, "Add")
        // Waits for the first toast, at most 20 settles.
        repeat(20) { if (ShadowToast.getLatestToast() == null) Phone.settle() }
        assertEquals("Kuota promo habis, kamu menambah ke keranjang dengan harga normal", ShadowToast.getTextOfLatestToast())
        // The add still goes through: the first cart line's quantity rises from 3 to 4.
        assertEquals(4, backend.cart(rina).first().asJsonObject["qty"].asInt)
    }
}
