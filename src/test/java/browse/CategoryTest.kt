/*
 * Drives the signed-in category page end to end through storeapp links. Each test opens a link
 * through the StandIn rule, waits with Phone for a product name, acts on the page, then checks the
 * rendered texts or what the backend recorded in its state and requests. Tests that need other
 * data edit backend.state before opening the page, so the page's first load already sees the
 * change. The open helper asserts that every link landed on ProductCategoryActivity before any
 * step runs.
 */
package browse

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import theme.AppColors

/** Signed in: the category, catalogue and flash-sale page, from the app's links and the home's tiles. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own StandIn, and backend is
     * that same instance's backend.
     */
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /**
     * Fails at once if the link resolved to another activity, so later waits do not time out on
     * the wrong screen.
     */
    private fun open(link: String): Activity = standIn.open(link).also {
        assertEquals(ProductCategoryActivity::class.java, it::class.java)
    }

    @Test
    fun theCategoryLinkListsTheCategorysProducts() {
        // Category 21 holds the milk and the eggs; the bananas belong to another category, so
        // their absence shows the list is filtered.
        val page = open("storeapp://category/21")
        Phone.await(page, "Low-fat Milk 1 L")
        assertTrue(shown(page).toString(), shown(page).containsAll(listOf("Fresh Milk 1 L", "Free-range Eggs 10 pcs", "Low-fat Milk 1 L")) && "Bananas 1 kg" !in shown(page))
    }

    @Test
    fun aSubCategoryListsItsOwnProducts() {
        // Category 22 opens on its sub-category tabs; clicking Fresh Fruit narrows the list to
        // that sub-category, which is why the bread is missing until the all-products tab is
        // chosen.
        val page = open("storeapp://category/22")
        Phone.await(page, "Fresh Fruit")
        Phone.click(page, "Fresh Fruit")
        Phone.await(page, "Bananas 1 kg")
        assertTrue(shown(page).toString(), "Whole Wheat Bread" !in shown(page))
        // The bread is filed under Fruit & Bakery itself: its all-products tab lists it with the fruit.
        Phone.click(page, RuntimeEnvironment.getApplication().getString(com.fendavel.shop.R.string.title_all_product_category))
        // Waiting for the loaf makes sure the all-products list has loaded before the combined
        // check.
        Phone.await(page, "Milk Bread Loaf")
        assertTrue(shown(page).toString(), shown(page).containsAll(listOf("Bananas 1 kg", "Whole Wheat Bread", "Milk Bread Loaf")))
    }

    @Test
    fun addingAProductFromTheListPutsItInTheCart() {
        val page = open("storeapp://category/21")
        Phone.await(page, "Low-fat Milk 1 L")
        // After the tap, the cart summary must read one item at the product's Rp18.500.
        tapButtonOn(page, "Low-fat Milk 1 L")
        Phone.await(page, "Items in cart: 1 · Rp18.500")
        // The add must not bring up the stock-quota notice.
        assertTrue(shown(page).toString(), "Stock quota finished" !in shown(page))
        // The backend's cart for the customer with this phone must hold product 105 at quantity 1;
        // the !! fails the test if no such customer exists.
        val cart = backend.customer("+6281200000001")!!.getAsJsonArray("cart").map { it.asJsonObject }
        assertTrue(cart.toString(), cart.any { it["product_id"].asInt == 105 && it["qty"].asInt == 1 })
    }

    /**
     * NATIVE graphics mode lets decorView.draw paint real pixels, which the colour check reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabsAndTheCartButtonWearTheAppsColours() {
        val page = open("storeapp://category/21")
        Phone.await(page, "Low-fat Milk 1 L")
        tapButtonOn(page, "Low-fat Milk 1 L")
        Phone.await(page, "Items in cart: 1 · Rp18.500")
        val root = page.window.decorView
        // Draws the whole window into an ARGB_8888 bitmap, then copies every pixel into one array
        // whose row stride equals the width.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val pixels = IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
        // The app's green tabs on white and green Cart button, not Compose's default purple (0xFF6200EE).
        assertTrue(pixels.any { it == AppColors.Primary.toArgb() } && pixels.none { it == 0xFF6200EE.toInt() })
    }

    @Test
    fun aSoldOutProductCanBeMadeAFavourite() {
        // With product 105's stock set to 0 before the page opens, the page loads it sold out and
        // the button on its card makes it a favourite.
        backend.state.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asInt == 105 }.addProperty("stock", 0)
        val page = open("storeapp://category/21")
        Phone.await(page, "Make favorite")
        tapButtonOn(page, "Low-fat Milk 1 L")
        // The favourite is checked by product id in the backend's record of the customer.
        val rina = backend.customer("+6281200000001")!!
        assertTrue(rina.toString(), rina.getAsJsonArray("favorites").any { it.asInt == 105 })
    }

    @Test
    fun sortingTheCategoryByLowestPriceListsTheCheapestFirst() {
        val page = open("storeapp://category/21")
        Phone.await(page, "Low-fat Milk 1 L")
        // Opens the filter sheet, picks the lowest-price sort and applies it.
        Phone.click(page, "Filter")
        Phone.await(page, "Lowest price")
        Phone.click(page, "Lowest price")
        Phone.click(page, "Apply")
        // Polls up to 20 rounds until a request for category 21 with sort=price_asc is recorded;
        // the extra settle lets the re-sorted list render before it is read.
        repeat(20) { if (backend.requests.none { "categoryId=21" in it && "sort=price_asc" in it }) Phone.settle(10) }
        Phone.settle()
        val texts = shown(page)
        // Low-fat Milk must be present and come before Fresh Milk: positions 3 and 7 pass, 7 and 3
        // fail, and a missing name gives -1 or an empty range, which also fails.
        assertTrue("$texts; calls ${backend.requests}", texts.indexOf("Low-fat Milk 1 L") in 0 until texts.indexOf("Fresh Milk 1 L"))
    }

    @Test
    fun aCategoryWithoutProductsSaysItIsEmpty() {
        // Replacing category 21's product list with an empty array makes the page's load find
        // nothing, so it shows the empty-category headline.
        backend.state.getAsJsonArray("categories").map { it.asJsonObject }.first { it["id"].asInt == 21 }.add("products", com.google.gson.JsonArray())
        val page = open("storeapp://category/21")
        Phone.await(page, RuntimeEnvironment.getApplication().getString(com.fendavel.shop.R.string.text_empty_category_headline))
    }

    @Test
    fun theSearchBarOpensSearchForTheSignedInCustomer() {
        val page = open("storeapp://category/21")
        // The search bar is found by its hint text; Robolectric records the activity it starts,
        // which nextStartedActivity then reads.
        Phone.click(page, RuntimeEnvironment.getApplication().getString(com.fendavel.shop.R.string.search_product_here))
        val search = checkNotNull(shadowOf(page).nextStartedActivity)
        // Class name, customer_id and entryPoint are joined into one string so a single assertion
        // checks all three.
        assertEquals("SearchProductActivity 1 CATEGORY", "${search.component?.shortClassName?.substringAfterLast('.')} ${search.getIntExtra("customer_id", 0)} ${search.getStringExtra("entryPoint")}")
    }

    @Test
    fun aFailedLoadOffersToTryAgain() {
        // The outage makes the first catalogue load fail so the page offers refresh; clearing it
        // before the click lets the retry load the products.
        backend.outages += "GET api/catalogue"
        val page = open("storeapp://category/21")
        val refresh = RuntimeEnvironment.getApplication().getString(com.fendavel.shop.R.string.text_refresh)
        Phone.await(page, refresh)
        backend.outages.clear()
        Phone.click(page, refresh)
        Phone.await(page, "Low-fat Milk 1 L")
    }
}
