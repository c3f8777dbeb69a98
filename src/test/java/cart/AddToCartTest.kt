package cart

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import browse.tapButtonOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding to the cart from a product list (the purchase-with-purchase deals, storeapp://pwp-all-page), signed in. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    @Test
    fun dealAddedFromTheListIsInTheCart() {
        // Rp64.500 of milk unlocks the Rp50.000 deal on bananas.
        signedInWithCart(standIn, 101 to 3)
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://pwp-all-page")))
        tapButtonOn(screen, "Bananas 1 kg") // the cart icon (an image, no text)
        val line = rina.getAsJsonArray("cart").map { it.asJsonObject }.firstOrNull { it["product_id"].asInt == 103 }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, line?.get("qty")?.asInt)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("Deal added to the cart"))
    }
}
