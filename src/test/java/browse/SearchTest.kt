package browse

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Signed in: product search from the app's storeapp://search link, its sorts, suggesting a missing product; the place-search link. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /**
     * atKemang is passed straight to StandIn.open; only the suggestion test sets it.
     */
    private fun search(atKemang: Boolean = false): Activity = standIn.open("storeapp://search", atKemang = atKemang).also { Phone.await(it, "Popular searches") }

    @Test
    fun typingAKeywordListsTheProductsWhoseNameHoldsIt() {
        val search = search()
        assertEquals(SearchProductActivity::class.java, search::class.java)
        Phone.type(search, "milk")
        val texts = Phone.await(search, "Low-fat Milk 1 L").map { it.trim() } // a card's name ends in a line break
        assertTrue("$texts; calls ${backend.requests}", texts.containsAll(listOf("Fresh Milk 1 L", "Low-fat Milk 1 L")))
        assertTrue(texts.toString(), "Whole Wheat Bread" !in texts)
    }

    @Test
    fun suggestionsBeginWithTheTypedKeyword() {
        val search = search(atKemang = true) // suggestions are a hub's
        Phone.type(search, "milk")
        val rows = Phone.await(search, "Milk bread loaf").filter { it.startsWith("Milk") } // each row: the typed text, then the rest
        // The rows starting with Milk must be exactly the typed word and Milk bread loaf, in that
        // order.
        assertEquals("calls ${backend.requests}", listOf("Milk", "Milk bread loaf"), rows)
    }

    @Test
    fun theKeywordsSearchedShowAsRecentUntilCleared() {
        val search = search()
        Phone.type(search, "milk")
        Phone.await(search, "Low-fat Milk 1 L")
        // Emptying the field returns the page to its idle view, where the recent section now lists
        // milk.
        Phone.type(search, "")
        val texts = Phone.await(search, "Recent searches")
        // The texts between the Recent searches and Popular searches headings must be only the
        // Clear action and the keyword.
        assertEquals("calls ${backend.requests}", listOf("Clear", "milk"), texts.subList(texts.indexOf("Recent searches") + 1, texts.indexOf("Popular searches")))
        // The search shows there at once: the page's first fetch of them is the only one.
        assertEquals("calls ${backend.requests}", 1, backend.requests.count { it.startsWith("GET") && "recent-keyword-inventory" in it })
        // After Clear, the heading must leave the screen and the customer's recent_keywords in the
        // backend must be empty.
        Phone.click(search, "Clear")
        repeat(20) { if ("Recent searches" in Phone.texts(search)) Phone.settle(10) }
        assertTrue(Phone.texts(search).toString(), "Recent searches" !in Phone.texts(search))
        assertEquals(0, backend.customer("+6281200000001")!!.getAsJsonArray("recent_keywords").size())
    }

    @Test
    fun addingAResultPutsItInTheCart() {
        val search = search()
        Phone.type(search, "milk")
        Phone.await(search, "Low-fat Milk 1 L")
        tapButtonOn(search, "Low-fat Milk 1 L")
        val rina = backend.customer("+6281200000001")!!
        // Polls until the backend's cart holds product 105; the ?. and != true treat a cart array
        // that is not there yet as not holding it.
        repeat(20) { if (rina.getAsJsonArray("cart")?.any { it.asJsonObject["product_id"].asInt == 105 } != true) Phone.settle(10) }
        val line = rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == 105 }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, line?.get("qty")?.asInt)
    }

    @Test
    fun sortingByLowestPriceListsTheCheapestFirst() {
        val search = search()
        // Clicking the popular keyword runs its search without typing.
        Phone.click(search, "milk") // a popular search
        Phone.await(search, "Lowest price")
        Phone.click(search, "Lowest price")
        // Polls up to 20 rounds for the sorted request, then settles so the re-sorted list is
        // rendered.
        repeat(20) { if (backend.requests.none { "sort=price_asc" in it }) Phone.settle(10) }
        Phone.settle()
        val texts = shown(search)
        // Low-fat Milk must be present and before Fresh Milk; a missing name gives -1 or an empty
        // range, which fails.
        assertTrue("$texts; calls ${backend.requests}", texts.indexOf("Low-fat Milk 1 L") in 0 until texts.indexOf("Fresh Milk 1 L"))
    }

    @Test
    fun filteringByACategoryKeepsOnlyItsProducts() {
        val search = search()
        Phone.click(search, "milk") // a popular search
        Phone.await(search, "Fruit & Bakery")
        Phone.click(search, "Fruit & Bakery")
        // Once category 22 is requested, only the bread among the milk results remains and the
        // dairy Fresh Milk is gone.
        repeat(20) { if (backend.requests.none { "categoryId=22" in it }) Phone.settle(10) }
        Phone.settle()
        val texts = shown(search)
        assertTrue("$texts; calls ${backend.requests}", "Milk Bread Loaf" in texts && "Fresh Milk 1 L" !in texts)
    }

    @Test
    fun filteringByTwoCategoriesKeepsTheProductsOfBoth() {
        val search = search()
        Phone.click(search, "milk") // a popular search
        Phone.await(search, "Fruit & Bakery")
        listOf("Fruit & Bakery", "Dairy & Eggs").forEach { Phone.click(search, it) }
        // Both categories travel in one request as categoryId=21%2C22, the comma URL-encoded and
        // the ids ascending although 22 was clicked first.
        repeat(20) { if (backend.requests.none { "categoryId=21%2C22" in it }) Phone.settle(10) }
        Phone.settle()
        val texts = shown(search)
        assertTrue("$texts; calls ${backend.requests}", "Milk Bread Loaf" in texts && "Fresh Milk 1 L" in texts && backend.requests.any { "categoryId=21%2C22" in it })
    }

    /** Taps the results' first "Show all", which loads their next page or, past the last one, their next section. */
    private fun showAll(search: Activity) {
        // Scrolls the button into view before clicking it.
        Phone.scrollTo(search, "Show all")
        Phone.click(search, "Show all")
    }

    @Test
    fun narrowingExpandedResultsToACategoryStillScrollsToTheRelatedProducts() {
        // 27 more milk drinks, 18 of them dairy: "milk" finds 30 products, 20 of them in Dairy & Eggs.
        val products = backend.state.getAsJsonArray("products")
        // Adds 27 copies of product 101 with ids 201 to 227 and names Milk Drink 1 to 27; i below
        // 18 files ids 201 to 218 under category 21, and ids 219 to 227 go under 22.
        val categories = backend.state.getAsJsonArray("categories").map { it.asJsonObject }
        repeat(27) { i ->
            products.add(backend.product(101).deepCopy().apply { addProperty("id", 201 + i); addProperty("name", "Milk Drink ${i + 1}") })
            categories.first { it["id"].asInt == if (i < 18) 21 else 22 }.getAsJsonArray("products").add(201 + i)
        }
        HomeStart.chooseInstantHome(standIn) // an instant home's search adds the "Milk Lainnya" section
        val search = search()
        Phone.click(search, "milk") // a popular search
        Phone.await(search, "Low-fat Milk 1 L")
        showAll(search) // the second page
        showAll(search) // the "Milk Lainnya" section
        // Show more expands the section before the category filter, so the filter acts on results
        // that are already expanded.
        Phone.scrollTo(search, "Show more")
        Phone.click(search, "Show more")
        // Reset filter appearing confirms the Dairy & Eggs filter is in effect.
        Phone.click(search, "Dairy & Eggs")
        Phone.await(search, "Reset filter")
        showAll(search) // the dairy "Milk Lainnya" section
        showAll(search) // the related products
        // Down past the dairy section's seven rows, fewer than the ten its unfiltered search showed more of.
        Phone.scrollTo(search, "Produk Terkait")
    }

    /** Searches a product the shop lacks, opens the suggestion form from the empty result and sends [text]. */
    private fun suggest(text: String) {
        // kombucha matches no product, so the empty result offers the suggestion form.
        val search = search()
        Phone.type(search, "kombucha")
        Phone.await(search, "Give suggestion")
        Phone.click(search, "Give suggestion")
        typeInDialog(text)
        HomeStart.dialogClick("Send suggestion")
        // Polls for the POST to the suggestions endpoint, then settles so any toast from its reply
        // is shown.
        repeat(20) { if (backend.requests.none { it.startsWith("POST /api/product/suggestions") }) Phone.settle(10) }
        Phone.settle()
    }

    @Test
    fun aProductNotFoundCanBeSuggested() {
        suggest("Kombucha 330 ml")
        // The backend's suggestions must hold exactly the one text sent.
        val sent = backend.state.getAsJsonArray("suggestions").map { it.asJsonObject["suggestions"].asString }
        assertEquals("calls ${backend.requests}", listOf("Kombucha 330 ml"), sent)
        assertEquals("Thanks, we will look for \"Kombucha 330 ml\"", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBlankSuggestionIsRefusedWithoutThanks() {
        // Blank text is still posted, but the backend stores nothing and no thank-you toast is
        // shown.
        suggest("   ")
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /api/product/suggestions") })
        assertEquals(0, backend.state.getAsJsonArray("suggestions").size())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLocationSearchLinkOpensThePlaceSearch() {
        // The place-search link must resolve to SearchPlaceActivity.
        val screen = standIn.open("storeapp://location-search")
        assertEquals(SearchPlaceActivity::class.java, screen::class.java)
    }

    private fun typeInDialog(value: String) {
        // Collects semantics nodes from every dialog still showing, since the suggestion form
        // lives in a dialog window, not the activity.
        val nodes = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.flatMap(Phone::nodes)
        // The first node that accepts SetText is taken as the field; if there is none, the error
        // lists the dialog's texts. The value is set through that action, then a settle lets the
        // dialog recompose.
        checkNotNull(nodes.firstOrNull { SemanticsActions.SetText in it.config }) { "no text field: ${HomeStart.dialogTexts()}" }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Phone.settle()
    }
}
