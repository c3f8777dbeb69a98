package browse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import cart.signedInWithCart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promo landing page (storeapp://promo/{slug}), signed in as Rina; the seed's page is "weekend-deals". */
@RunWith(RobolectricTestRunner::class)
class PromoLandingTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /** Taps the first element tagged [tag] on the page, in the order the page lays them out. */
    private fun tapFirst(screen: Activity, tag: String) {
        Phone.nodes(screen).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action?.invoke()
    }

    @Test
    fun aPromoPageShowsItsSectionsOpensAndSellsItsProducts() {
        val screen = standIn.open("storeapp://promo/weekend-deals", located = false)
        val shown = Phone.await(screen, "Low-fat Milk 1 L").joinToString("|")
        assertTrue(shown, "Weekend Deals" in shown && "Fresh picks for the weekend" in shown && "Weekend picks" in shown)

        Phone.click(screen, "Rp18.500") // the Low-fat Milk card opens its product page
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("ProductDetailPageActivity", opened?.component?.shortClassName?.substringAfterLast('.'))
        assertEquals(105, opened.getIntExtra("productId", 0))

        tapFirst(screen, "btnAddItemProduct") // the carousel's first card, Low-fat Milk 1 L
        val rina = backend.customer("+6281200000001")!!
        fun line() = rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == 105 }
        repeat(30) { if (line() == null) Phone.settle(10) }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, line()?.get("qty")?.asInt)

        Phone.scrollTo(screen, "Free-range Eggs 10 pcs") // the first tab, Dairy & Eggs, lists its products
        Phone.click(screen, "Fruit & Bakery") // another tab lists its own
        Phone.scrollTo(screen, "Bananas 1 kg")
    }

    @Test
    fun productsAlreadyInTheCartShowHowManyTheCartHolds() {
        // Rina's cart holds 2 Low-fat Milk and no voucher is applied: its card shows the 2 in its stepper, not an add button.
        signedInWithCart(standIn, 105 to 2)
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://promo/weekend-deals")))
        Phone.await(screen, "Low-fat Milk 1 L")
        fun tags() = Phone.nodes(screen).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        repeat(30) { if ("btnMinusItem" !in tags()) Phone.settle(10) }
        assertTrue("${tags()} ${Phone.texts(screen)}; calls ${backend.requests}", "btnMinusItem" in tags() && "2" in Phone.texts(screen))
    }

    @Test
    fun aSoldOutProductOfThePageCanBeMadeAFavourite() {
        backend.product(106).addProperty("stock", 0)
        val screen = standIn.open("storeapp://promo/weekend-deals", located = false)
        Phone.await(screen, "Milk Bread Loaf")
        Phone.click(screen, "Make favorite")
        val rina = backend.customer("+6281200000001")!!
        repeat(30) { if (106 !in rina.getAsJsonArray("favorites").map { it.asInt }) Phone.settle(10) }
        assertTrue("calls ${backend.requests}", 106 in rina.getAsJsonArray("favorites").map { it.asInt })
    }

    @Test
    fun anUnknownPromoPageSaysSo() {
        val screen = standIn.open("storeapp://promo/no-such-page", located = false)
        val shown = Phone.await(screen, "no landing page")
        assertTrue(shown.toString(), shown.any { "no landing page no-such-page" in it })
    }
}
