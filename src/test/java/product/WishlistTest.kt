/*
 * Drives the favourites page through the StandIn rule against its fake backend and checks the
 * customer record the backend keeps. Each test opens the page by deep link, waits for a known card
 * text with Phone.await, taps card buttons through tapOnCard, then polls the backend state with
 * until, because the app's calls land asynchronously. Assertions read the customer's "cart" and
 * "favorites" JSON arrays, and failure messages carry the recorded request list.
 */
package product

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourites page (storeapp://favorite), signed in as Rina, whose favourites are the eggs and the bananas. */
@RunWith(RobolectricTestRunner::class)
class WishlistTest {
    /**
     * Declared before backend because property initialisers run in order and backend is read from
     * this rule's instance.
     */
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * A getter, so each read fetches the customer record afresh from the backend; the !! fails the
     * test if no customer has that number.
     */
    private val rina get() = backend.customer("+6281200000001")!!

    private fun openFavorites() = standIn.open("storeapp://favorite", located = false)

    /** Lets the app work until [done] holds (a slow machine answers later). */
    private fun until(done: () -> Boolean) = repeat(30) { if (!done()) Phone.settle(10) }

    @Test
    fun favouritesAreListedAndOneGoesToTheCart() {
        val screen = openFavorites()
        // await returns the visible texts; joining them with "|" gives one string to search and to
        // print on failure.
        val shown = Phone.await(screen, "Bananas 1 kg").joinToString("|")
        assertTrue(shown, "Free-range Eggs 10 pcs" in shown && "Rp32.000" in shown)

        tapOnCard(screen, "Free-range Eggs", "btnAddItemProduct")
        // Re-reads the cart on every call and gives null while there is no cart or no entry for
        // product 102, the eggs.
        fun line() = rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == 102 }
        // The tap only starts the add call, so the cart is polled until the line appears.
        until { line() != null }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, line()?.get("qty")?.asInt)
    }

    @Test
    fun aFavouriteSteppedToThreeGoesToFourAfterASoldOutOneIsDropped() {
        // Stock is set to zero before the page loads, so the bananas (product 103) are drawn as
        // sold out from the start.
        backend.product(103).addProperty("stock", 0)
        val screen = openFavorites()
        Phone.await(screen, "Bananas 1 kg")
        // Counts cart reloads so far; a rise in this count is the sign that a tap's round trip has
        // finished.
        fun reloads() = backend.requests.count { it.startsWith("GET /cart/v1/carts") }
        // Counts before tapping, waits for a new reload, then settles so the card is redrawn
        // before the next tap reads it.
        fun tapEggs(tag: String) {
            val before = reloads()
            tapOnCard(screen, "Free-range Eggs", tag)
            until { reloads() > before }
            Phone.settle()
        }
        // An add then two plus taps, so the cart holds 3 eggs before the bananas are dropped.
        listOf("btnAddItemProduct", "btnPlusItem", "btnPlusItem").forEach(::tapEggs)
        // She drops the sold-out bananas; the eggs card is drawn anew from the cart, then she adds one more.
        tapOnCard(screen, "Bananas 1 kg", null)
        // Dropping the bananas leaves only the eggs among the two favourites.
        until { rina.getAsJsonArray("favorites").size() == 1 }
        Phone.settle()
        tapEggs("btnPlusItem")
        val line = rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == 102 }
        val msg = "cart ${rina["cart"]}; shows ${Phone.texts(screen)}; calls ${backend.requests}"
        // The backend must hold 4 and the redrawn card must show 4, so the plus tap must step from
        // the cart's 3, not from a stale count.
        assertEquals(msg, 4, line?.get("qty")?.asInt)
        assertTrue(msg, "4" in Phone.texts(screen))
    }

    @Test
    fun aRefusedAddShowsWhy() {
        val screen = openFavorites()
        Phone.await(screen, "Bananas 1 kg")
        // Stock changes after the page has loaded, so the card still offers Add and only the
        // backend refuses.
        backend.product(102).addProperty("stock", 0) // sold out since the page loaded
        tapOnCard(screen, "Free-range Eggs", "btnAddItemProduct")
        val texts = Phone.await(screen, "only 0 left")
        assertTrue(texts.toString(), texts.any { "only 0 left of Free-range Eggs 10 pcs" in it })
        // The ?: 0 treats a missing cart array as an empty cart.
        assertEquals(0, rina.getAsJsonArray("cart")?.size() ?: 0)
    }

    @Test
    fun aSoldOutFavouriteCanBeDropped() {
        backend.product(103).addProperty("stock", 0)
        val screen = openFavorites()
        Phone.await(screen, "Bananas 1 kg")
        tapOnCard(screen, "Bananas 1 kg", null)
        until { rina.getAsJsonArray("favorites").size() == 1 }
        // Only product 102 may be left after the sold-out product 103 is dropped.
        assertEquals("calls ${backend.requests}", listOf(102), rina.getAsJsonArray("favorites").map { it.asInt })
    }

    @Test
    fun noFavouritesShowsTheEmptyPage() {
        // Replaces the favourites with an empty array before the page opens, so the first load
        // finds none.
        rina.add("favorites", JsonArray())
        val texts = Phone.await(openFavorites(), "No favorites yet")
        assertTrue(texts.toString(), "Tap the heart on a product to keep it here" in texts)
    }
}
