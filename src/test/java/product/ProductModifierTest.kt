/*
 * Checks that modifier choices on product 106's page change the shown total and travel with the
 * cart line. It also checks that a missing required choice blocks the add. Each test opens the
 * product deep link and clicks options by their labels. It then reads the customer's cart from
 * backend state through cartLine, which stays null until a line for product 106 exists.
 */
package product

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A product with modifiers (Milk Bread Loaf: slicing required, extras optional) on its page, signed in as Rina. */
@RunWith(RobolectricTestRunner::class)
class ProductModifierTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    private fun openLoaf() = standIn.open("storeapp://product-detail/106", located = false)

    /**
     * Null when the customer has no cart array or the cart has no line for product 106.
     */
    private fun cartLine() = rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == 106 }

    @Test
    fun chosenModifiersArePricedAndReachTheCart() {
        val page = openLoaf()
        Phone.await(page, "Slicing (required)")
        assertTrue(Phone.texts(page).toString(), "Total Rp15.000" in Phone.texts(page))
        Phone.click(page, "Sliced +Rp2.000")
        Phone.click(page, "Butter +Rp5.000")
        // The base 15.000, plus 2.000 for slicing and 5.000 for butter, gives 22.000.
        val shown = Phone.await(page, "Total Rp22.000")
        assertTrue(shown.toString(), "Total Rp22.000" in shown && "✓ Sliced +Rp2.000" in shown)

        Phone.click(page, "Add to cart")
        repeat(30) { if (cartLine() == null) Phone.settle(10) }
        // The line holds modifier ids, and sorting makes the check independent of the order they
        // were sent in.
        assertEquals("cart ${rina["cart"]}", listOf(12, 21), cartLine()?.getAsJsonArray("modifiers")?.map { it.asInt }?.sorted())
    }

    @Test
    fun withoutItsRequiredModifierTheProductIsNotAdded() {
        val page = openLoaf()
        Phone.await(page, "Butter +Rp5.000")
        Phone.click(page, "Butter +Rp5.000")
        Phone.await(page, "✓ Butter +Rp5.000")
        Phone.click(page, "Add to cart")
        // Settles for a fixed time instead of polling, because the expected outcome is that no
        // cart line appears.
        Phone.settle(20)
        assertEquals("Choose the required options first", ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals(null, cartLine())
    }
}
