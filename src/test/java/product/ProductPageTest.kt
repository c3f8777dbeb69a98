/*
 * Walks the product detail page through its main actions and checks each against the customer's
 * cart and favourites in backend state. Most tests open a product by deep link, act through Phone
 * helpers, then use until to poll, since writes land later. until polls at most 30 rounds before
 * the assertion decides. Two tests reach pages from the favourites list or the similar products
 * screen, taking the newest intent from the application shadow. Failure cases change stock after
 * load, prefill a heavy cart, or ask for an unknown id, then check the toast, the request log or
 * the page finishing.
 */
package product

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.SimilarProductActivity
import app.state4.CartState

/** The product page (storeapp://product-detail/{id}), signed in as Rina. */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * This is a getter, so each use reads the current record. The !! fails the test if the
     * customer is missing.
     */
    private val rina get() = backend.customer("+6281200000001")!!

    private fun openProduct(id: Int) = standIn.open("storeapp://product-detail/$id", located = false)

    /** Lets the app work until [done] holds (a slow machine answers later). */
    private fun until(done: () -> Boolean) = repeat(30) { if (!done()) Phone.settle(10) }

    /**
     * Null when the cart array is missing or has no line for the product. Tests can therefore wait
     * on either a line appearing or a given count.
     */
    private fun cartQty(id: Int) =
        rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == id }?.get("qty")?.asInt

    @Test
    fun theProductIsShownAndAddedToTheCart() {
        val page = openProduct(101)
        val shown = Phone.await(page, "Fresh Milk 1 L")
        assertTrue(shown.toString(), "Rp21.500" in shown)

        Phone.click(page, "Add to cart")
        until { cartQty(101) != null }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, cartQty(101))
        Phone.click(page, "Add to cart")
        // The second add is expected to raise the same line's qty from 1 to 2.
        until { cartQty(101) == 2 }
        assertEquals(2, cartQty(101))
        assertTrue(Phone.await(page, "2 in cart").toString(), "2 in cart" in Phone.texts(page))
    }

    @Test
    fun aProductCardOpensItsPage() {
        val favorites = standIn.open("storeapp://favorite", located = false)
        Phone.await(favorites, "Bananas 1 kg")
        Phone.tap(Phone.nodes(favorites).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> "Bananas 1 kg" in t.text } == true })
        // Each nextStartedActivity call removes one intent, and the sequence stops at the first
        // null, so last() is the newest intent. last() throws if nothing was started.
        val page = Phone.open(generateSequence { shadowOf(favorites.application).nextStartedActivity }.last())
        val shown = Phone.await(page, "Rp18.900")
        assertTrue("${page::class.java.simpleName} $shown", page is ProductDetailPageActivity && "Bananas 1 kg" in shown)
    }

    @Test
    fun anotherVariantIsChosenAndAddedToTheCart() {
        val page = openProduct(101)
        Phone.await(page, "Low fat")
        // Choosing the low-fat variant turns the page into product 105, so the add must land on
        // 105 and not on 101.
        Phone.click(page, "Low fat")
        assertTrue(Phone.texts(page).toString(), "Low-fat Milk 1 L" in Phone.await(page, "Low-fat Milk 1 L"))
        Phone.click(page, "Add to cart")
        until { cartQty(105) != null }
        assertEquals("cart ${rina["cart"]}", 1, cartQty(105))
        assertEquals(null, cartQty(101))
    }

    @Test
    fun theProductIsKeptAsAFavourite() {
        val page = openProduct(101)
        Phone.await(page, "Fresh Milk 1 L")
        Phone.tapDescribed(page, "Save to favorites")
        until { rina.getAsJsonArray("favorites").any { it.asInt == 101 } }
        assertTrue(rina["favorites"].toString(), rina.getAsJsonArray("favorites").any { it.asInt == 101 })
        // After the save, the heart's content description changes to the remove wording.
        until { described(page, "Remove from favorites") }
        assertTrue("the heart shows the product kept", described(page, "Remove from favorites"))
    }

    @Test
    fun aRefusedAddShowsWhy() {
        val page = openProduct(104)
        Phone.await(page, "Whole Wheat Bread")
        backend.product(104).addProperty("stock", 0) // sold out since the page loaded
        Phone.click(page, "Add to cart")
        until { ShadowToast.getTextOfLatestToast() != null }
        // The refusal toast quotes the stock left, which is 0 here.
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), "only 0 left" in ShadowToast.getTextOfLatestToast().toString())
        assertEquals(null, cartQty(104))
    }

    @Test
    fun anAddPastTheOrderWeightLimitIsNotSent() {
        cart.signedInWithCart(standIn, 103 to 25) // 25 kg of bananas: the order's weight limit
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://product-detail/101")))
        Phone.await(page, "Fresh Milk 1 L")
        // The view model is read directly, because the loaded cart and discount thresholds are not
        // visible as text.
        val model = (page as ProductDetailPageActivity).productDetailViewModel
        until { model.cartState.value is CartState.Loaded && model.discountThresholdsView.value != null } // the cart and the limits read
        // Requests made before the click are dropped, so only calls caused by the add are checked
        // for a cart POST.
        val calls = backend.requests.size
        Phone.click(page, "Add to cart")
        Phone.settle(10)
        assertEquals(null, cartQty(101))
        assertTrue(backend.requests.drop(calls).toString(), backend.requests.drop(calls).none { it.startsWith("POST") && "cart" in it })
    }

    @Test
    fun similarProductsAreSeenInFullAddedAndOpened() {
        val page = openProduct(101)
        val shown = Phone.await(page, "Free-range Eggs 10 pcs").joinToString("|") // the other products of its category (Dairy & Eggs)
        // The texts are joined with | into one string for both the containment checks and the
        // failure message. The bread loaf is in another category and must not appear.
        assertTrue(shown, "Similar product" in shown && "Low-fat Milk 1 L" in shown && "Milk Bread Loaf" !in shown)

        Phone.click(page, "See all")
        val similar = Phone.open(generateSequence { shadowOf(page.application).nextStartedActivity }.last())
        val listed = Phone.await(similar, "Low-fat Milk 1 L").joinToString("|")
        assertTrue("${similar::class.java.simpleName} $listed", similar is SimilarProductActivity && "Free-range Eggs 10 pcs" in listed && "Fresh Milk 1 L" in listed)

        // Presses the add button tagged btnAddItemProduct on the eggs card, not the card itself.
        tapOnCard(similar, "Free-range Eggs", "btnAddItemProduct")
        until { cartQty(102) != null }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, cartQty(102))

        // Tapping the card's text opens that product's own page.
        Phone.tap(Phone.nodes(similar).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> "Low-fat Milk 1 L" in t.text } == true })
        val product = Phone.open(generateSequence { shadowOf(similar.application).nextStartedActivity }.last())
        val opened = Phone.await(product, "Rp18.500").joinToString("|")
        assertTrue("${product::class.java.simpleName} $opened", product is ProductDetailPageActivity && "Low-fat Milk 1 L" in opened)
    }

    @Test
    fun theFreshnessGuaranteeShowsItsTerms() {
        val page = openProduct(101)
        Phone.await(page, "Fresh Milk 1 L")
        Phone.click(page, "Freshness guarantee")
        // The terms appear in Indonesian, so the wait is on their link text.
        val texts = Phone.await(page, "lihat detail")
        assertTrue(texts.toString(), "Syarat dan Ketentuan yang berlaku, " in texts && "lihat detail" in texts)
    }

    @Test
    fun aProductTheShopDoesNotHaveIsToldAndThePageCloses() {
        val page = openProduct(999)
        // For an unknown id, the page finishes itself and a toast names the missing product.
        until { page.isFinishing }
        assertTrue(page.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), "no product 999" in ShadowToast.getTextOfLatestToast().toString())
    }

    /**
     * True when any node's content description list holds exactly this text.
     */
    private fun described(screen: Activity, description: String) =
        Phone.nodes(screen).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
}
